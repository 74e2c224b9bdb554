/*
 * Draws a bitmap icon beside the centred label of a button, on the left or right as set in layout
 * XML. The attribute-reading constructor loads the edge margin, text margin, icon resource and
 * position. onDraw paints the icon first and then lets the superclass draw the text. The icon's x
 * position is worked out from the widest text line: it sits at the edge margin when there is room,
 * moves in next to the text when the edge margin does not fit, and is moved off the left side when
 * even the text margin does not fit.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import jp.co.ralvivia.htc.hondatotalcare.R

/**
 * 文字列の左側または右側にアイコン画像を描画する Button カスタムクラス
 * layout.xml 内で指定する [iconPosition] は、LEFT と RIGHT のどちらかです。
 */
class WithIconButton : Button {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : this(
      context, attrs, 0
  )

  constructor(
      context: Context,
      attrs: AttributeSet,
      defStyleAttr: Int
  ) : super(
      context, attrs, defStyleAttr
  ) {

    setGravity(Gravity.CENTER)

    context.obtainStyledAttributes(
        attrs,
        R.styleable.WithIconButton,
        defStyleAttr,
        0
    ).also {
      edgeMargin = it.getDimensionPixelSize(R.styleable.WithIconButton_edgeMargin, 0)
      textMargin = it.getDimensionPixelSize(R.styleable.WithIconButton_textMargin, 0)
      // A resource id of 0 means the attribute is unset, so buttonIconId stays null and drawIcon
      // draws nothing.
      it.getResourceId(
          R.styleable.WithIconButton_buttonIcon, 0
      ).let { resourceId ->
        if (resourceId != 0) buttonIconId = resourceId
      }
      // Any value other than RIGHT (1), including the missing-attribute default 0, becomes LEFT.
      position = if (it.getInteger(
              R.styleable.WithIconButton_iconPosition, 0
          ) == RIGHT
      ) RIGHT else LEFT
      // Recycled only after every attribute has been read into fields.
      it.recycle()
    }
  }

  private var buttonIconId: Int? = null
  private var position: Int = LEFT
  private var edgeMargin = 0
  private var textMargin = 0

  companion object {
    private const val LEFT = 0
    private const val RIGHT = 1
  }

  /**
   * The icon is drawn before the text, so the text paints over it where they overlap.
   */
  override fun onDraw(canvas: Canvas) {
    // Draw Icon
    drawIcon(canvas)

    // call superclass draw text
    super.onDraw(canvas)
  }

  private fun drawIcon(canvas: Canvas?) {
    buttonIconId?.also { buttonIconId ->
      val buttonContext = context
      val iconBitmap = BitmapFactory.decodeResource(
          buttonContext.resources,
          buttonIconId
      )
      val textRect = Rect()
      var textWidth = 0
      //文字列を改行区切りで配列に
      for (tmpstr in text.toString().split("\n".toRegex()).toTypedArray()) {
        paint.getTextBounds(
            tmpstr, 0, tmpstr.length, textRect
        )
        //一番幅のある行を取得
        if (textWidth < textRect.width()) {
          textWidth = textRect.width()
        }
      }

      // Centres the icon vertically. A height of 100 with an icon 40 high gives top = 30.
      val top: Float = (measuredHeight / 2 - iconBitmap.height / 2).toFloat()
      val halfTextWidth = textWidth / 2

      // Example: width 300 and text 100 wide give a free side space of 150 - 50 = 100. With icon
      // 40, textMargin 10 and edgeMargin 30, 100 > 80, so LEFT is 30 and RIGHT is 230. With
      // edgeMargin 60, 100 is not above 110 and not at or below 50, so LEFT is 50 and RIGHT is
      // 210. At a space of 50 or less, x = -80 places the icon outside the canvas.
      val left = when {
        // 文字とアイコンが重ならない場合
        measuredWidth / 2 - halfTextWidth > iconBitmap.width + textMargin + edgeMargin -> when (position) {
          LEFT -> edgeMargin.toFloat()
          else -> (measuredWidth - (iconBitmap.width + edgeMargin)).toFloat()
        }
        // 画面外のとき
        measuredWidth / 2 - halfTextWidth <= iconBitmap.width + textMargin -> -iconBitmap.width * 2.toFloat()
        else -> when (position) {
          LEFT -> (measuredWidth / 2 - halfTextWidth - (iconBitmap.width + textMargin)).toFloat()
          else -> (measuredWidth / 2 + halfTextWidth + textMargin).toFloat()
        }
      }

      canvas?.drawBitmap(
          iconBitmap, left, top, paint
      )
    }
  }
}
