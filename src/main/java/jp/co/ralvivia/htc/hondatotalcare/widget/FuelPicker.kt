/*
 * Inflates a layout with three radio buttons and converts between them and GasType values, so
 * callers set or read the chosen fuel as one GasType instead of handling each button.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RelativeLayout
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.util.GasType

class FuelPicker : RelativeLayout {

    /**
     * Passing this as the root attaches the inflated layout to this view; the button fields below
     * are declared after it, so they are initialized after it and can find their views in it.
     */
    private var view = LayoutInflater.from(context).inflate(R.layout.fuel_picker, this)

    val highQuality = view.findViewById(R.id.high_quality) as RadioButton
    val lightOil = view.findViewById(R.id.light_oil) as RadioButton
    val regular = view.findViewById(R.id.regular) as RadioButton

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * @param gasType 選択する燃料種別
     */
    fun setGasType(gasType: GasType) {
        when (gasType) {
            GasType.Regular -> regular.isChecked = true
            GasType.HighQuality -> highQuality.isChecked = true
            GasType.LightOil -> lightOil.isChecked = true
        }
    }

    /**
     * Regular is checked first, then high quality; any other state, including no button checked,
     * returns LightOil.
     */
    fun getGasType(): GasType {
        return when {
            regular.isChecked -> GasType.Regular
            highQuality.isChecked -> GasType.HighQuality
            else -> GasType.LightOil
        }
    }
}
