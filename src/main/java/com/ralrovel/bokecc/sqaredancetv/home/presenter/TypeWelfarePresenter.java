/*
 * Renders each Welfare entry as a card with its name and, when last_time is positive, a countdown
 * that runs on a java.util.Timer. Each timer is stored on its tvLeftTime view under the tag key
 * R.id.tv_left_time. Rebinding a view or unbinding its holder cancels the old timer, and queued UI
 * updates from a replaced timer are dropped by checking that tag. Clicks on the card pass the
 * bound Welfare to an optional OnClickListener.
 */
package com.ralrovel.bokecc.sqaredancetv.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.DateUtils;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;
import com.ralrovel.bokecc.sqaredancetv.widget.ScaleRelativeLayout;
import com.ixdatia.datasdk.model.Welfare;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 福利专区
 */
public class TypeWelfarePresenter extends Presenter {

    /**
     * Set from the first parent only; setTime casts it to Activity to post updates to the UI
     * thread.
     */
    private Context mContext;
    OnClickListener onClickListener;
    public interface OnClickListener{
        void onClick(Welfare welfare);
    }
    @Override
    public TypeWelfarePresenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View baseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welfare, parent, false);
        return new ViewHolder(baseView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object o) {
        if (o instanceof Welfare) {
            final ViewHolder mLocalViewHolder = (ViewHolder) viewHolder;
            final Welfare welfare =  (Welfare)o;
            mLocalViewHolder.tvTitle.setText(welfare.getName());
            // Both branches clear the rule the other one adds, because a reused holder may still
            // carry the previous item's title alignment. With a countdown the title is pinned to
            // the top with a 30 margin; without one it is centred vertically.
            if(welfare.getLast_time()>0){
                setTime(welfare.getLast_time(),mLocalViewHolder.tvLeftTime);
                mLocalViewHolder.tvLeftTime.setVisibility(View.VISIBLE);
                mLocalViewHolder.tvLeft.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mLocalViewHolder.tvTitle.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.topMargin = DisplayAdaptive.toLocalPx(30);
                mLocalViewHolder.tvTitle.setLayoutParams(layoutParams);
            }else{
                mLocalViewHolder.tvLeftTime.setVisibility(View.GONE);
                mLocalViewHolder.tvLeft.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mLocalViewHolder.tvTitle.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                layoutParams.topMargin = 0;
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                mLocalViewHolder.tvTitle.setLayoutParams(layoutParams);
            }
            // Re-set on every bind so that the lambda captures the current Welfare;
            // onClickListener itself is read at click time.
            mLocalViewHolder.scWelfare.setOnClickListener(v->{
                if(onClickListener!=null){
                    onClickListener.onClick(welfare);
                }
            });
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    // Counts the remaining time down once per second until it reaches zero
    private void setTime(long endTime,final TextView textView){
        // A one-element array lets the anonymous TimerTask change the count.
        final long[] mLeftTime = {endTime};
        // Stops any timer left on this reused view before a new one starts, so two countdowns
        // never write to the same text.
        cancelTimer(textView);
        Timer timer = new Timer();
        // The tag is set before scheduling so that the check inside the posted Runnable can tell
        // this timer apart from a later one.
        textView.setTag(R.id.tv_left_time, timer);
        // The first run happens at once and decrements before posting. For example, last_time 3
        // shows 2, 1 and then 0 over about two seconds, and the timer is cancelled on the run that
        // reaches 0.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mLeftTime[0] = mLeftTime[0]-1;
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The update is dropped when the tag no longer holds this timer, meaning
                        // the view was rebound or unbound after the update was queued.
                        if(textView.getTag(R.id.tv_left_time)!=timer)
                            return;
                        textView.setText(DateUtils.timeConversion(mLeftTime[0]));
                    }
                });
                if(mLeftTime[0]==0)
                    timer.cancel();
            }
        },0,1000);
    }
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        // Stops the countdown when a card leaves the screen, so the Timer thread does not keep
        // running.
        cancelTimer(((ViewHolder) viewHolder).tvLeftTime);
    }

    /**
     * Clears the tag after cancelling, so any update already queued from that timer fails the
     * identity check.
     */
    private void cancelTimer(TextView textView){
        Object tag = textView.getTag(R.id.tv_left_time);
        if(tag instanceof Timer){
            ((Timer)tag).cancel();
            textView.setTag(R.id.tv_left_time, null);
        }
    }

    public static class ViewHolder extends Presenter.ViewHolder {
        private ScaleRelativeLayout scWelfare;
        private TextView tvTitle,tvLeft,tvLeftTime;
        ViewHolder(View view) {
            super(view);
            scWelfare = view.findViewById(R.id.sc_welfare);
            tvTitle = view.findViewById(R.id.tv_title);
            tvLeft = view.findViewById(R.id.tv_left);
            tvLeftTime = view.findViewById(R.id.tv_left_time);
        }
    }
}
