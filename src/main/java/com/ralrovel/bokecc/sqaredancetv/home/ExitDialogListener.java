/*
 * Answers the exit dialog's two buttons. Cancel only closes the dialog. Commit closes it and
 * finishes the activity, whose finish also stops the music services.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import com.ralrovel.bokecc.sqaredancetv.dialog.ExitNewDialog;

class ExitDialogListener implements ExitNewDialog.OnClickListener {
    final NewMainActivity activity;

    ExitDialogListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
        activity.exitNewDialog.dismiss();
    }

    @Override
    public void commit() {
        activity.exitNewDialog.dismiss();

        activity.finish();
    }

}
