/*
 * Shows a fixed message screen from its layout and gives both its title and message text the same
 * regular font, loaded from a zip.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.os.Bundle
import android.widget.TextView
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.ne.taldevo.framework.util.FontUtil

class IL002iHtcCarNoDataActivity : BaseNormalMsgActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.il002i_htc_car_nodata_activity)

        // Loaded once here and set on both text views.
        val typeFace =  FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        val title = this.findViewById<TextView>(R.id.titleTextView)
        title.typeface = typeFace
        val message = this.findViewById<TextView>(R.id.messageTextView)
        message.typeface = typeFace
    }
}
