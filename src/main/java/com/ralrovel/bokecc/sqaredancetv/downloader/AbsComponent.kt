/*
 * Base class for downloader components that gives each subclass the application Context, taken
 * from SqareApplication when the instance is constructed.
 */
package com.ralrovel.bokecc.sqaredancetv.downloader

import android.content.Context
import com.ralrovel.bokecc.sqaredancetv.SqareApplication

abstract class AbsComponent {

    protected val context: Context

    init {
        context = SqareApplication.getAppContext()
    }
}
