/*
 * Shows a blurred, tinted image of the current screen as a view's background.
 * setViewBackgroundBlurSuspend does the work on the IO dispatcher: getScreenshot captures the
 * display by reflection, and doBlur shrinks the capture and blurs it with RenderScript. The result
 * is then wrapped in a drawable, tinted, and assigned to the view on the main dispatcher. If any
 * step yields null, the background is left unchanged.
 */
package com.pelraren.pay.sdk.v2.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import com.pelraren.pay.sdk.v2.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

object BlurUtils {

    //缩小比例
    private const val BITMAP_SCALE = 0.2f

    //模糊半径
    private const val BLUR_RADIUS = 22f

    suspend fun setViewBackgroundBlurSuspend(
        context: Context,
        view: View
    ) {
        // The view is held weakly so it can be collected while the capture and blur run off the
        // main thread; if it is gone by then, nothing is set.
        val viewWeakReference = WeakReference(view)
        withContext(Dispatchers.IO) {
            var bitMap: Bitmap? = getScreenshot(context)
            var blurBitmap: Bitmap? = null
            if (bitMap != null) {
                blurBitmap = doBlur(context, bitMap)
            }
            if (blurBitmap != null) {
                val theView = viewWeakReference.get() ?: return@withContext
                var d1 = BlurUtils.bitmapToDrawable(blurBitmap)
                // SRC_ATOP draws the cover colour over the blurred pixels while keeping their
                // alpha, so a translucent colour tints the image rather than replacing it.
                d1?.setColorFilter(
                    context.resources.getColor(R.color.blur_cover_color),
                    PorterDuff.Mode.SRC_ATOP
                )
                withContext(Dispatchers.Main) {
                    theView.background = d1
                }
            }
        }
    }

    fun doBlur(context: Context, fromBitmap: Bitmap?): Bitmap? {
        if (fromBitmap == null) return null
        val width = fromBitmap.width
        val height = fromBitmap.height
        //将缩小后的图片做为预渲染的图片。
        val matrix = Matrix()
        matrix.postScale(BITMAP_SCALE, BITMAP_SCALE)
        var inputBitmap = Bitmap.createBitmap(fromBitmap, 0, 0, width, height, matrix, true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Hardware bitmaps keep their pixels in graphics memory and cannot be read into an
            // Allocation. The scaled image is therefore re-encoded to PNG and decoded as a
            // software ARGB_8888 bitmap first.
            if (inputBitmap.config == Bitmap.Config.HARDWARE) {
                //硬件配置的图片转成软件配置
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                val bytes = bitmapToBytes(inputBitmap) ?: return null
                inputBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            }
        }

        //创建RenderScript内核对象
        val rs = RenderScript.create(context)
        //创建一个模糊效果的RenderScript的工具对象
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        //由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间。
        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1)
        val tmpOut = Allocation.createTyped(rs, tmpIn.type)

        // 设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(BLUR_RADIUS)

        // 设置ScriptIntrinsicBlur的输入内存
        blurScript.setInput(tmpIn)

        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut)

        //将模糊结果拷贝回图片
        tmpOut.copyTo(inputBitmap)

        rs.destroy()
        return inputBitmap
    }

    @SuppressLint("PrivateApi")
    fun getScreenshot(context: Context): Bitmap? {
        // Any failure lands in the catch, is printed, and becomes a null return. This includes the
        // method being absent on this release, the call being refused, or a null result failing
        // the Bitmap cast.
        try {
            // From Android P the lookup asks for the (Rect, int, int, int) overload and passes an
            // empty Rect, the screen size and 0. Earlier releases are asked for the (int, int)
            // overload.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val clazz = Class.forName("android.view.SurfaceControl")
                val method = clazz.getDeclaredMethod(
                    "screenshot",
                    Rect::class.java, Int::class.java, Int::class.java, Int::class.java
                )
                val bitmap = method.invoke(
                    clazz,
                    Rect(),
                    ScreenUtils.getScreenWidth(context),
                    ScreenUtils.getScreenHeight(context),
                    0
                )
                bitmap as Bitmap
            } else {
                val surfaceControl = Class.forName("android.view.SurfaceControl")
                val method = surfaceControl.getDeclaredMethod(
                    "screenshot",
                    Integer.TYPE, Integer.TYPE
                )
                method.invoke(
                    surfaceControl,
                    ScreenUtils.getScreenWidth(context),
                    ScreenUtils.getScreenHeight(context)
                ) as Bitmap
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun bitmapToDrawable(bitmap: Bitmap): Drawable {
        return BitmapDrawable(null, bitmap)
    }

    fun bitmapToBytes(bm: Bitmap): ByteArray{
        val baos = ByteArrayOutputStream()
        // PNG is lossless and ignores the quality argument, so the round trip in doBlur keeps
        // every pixel.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }
}
