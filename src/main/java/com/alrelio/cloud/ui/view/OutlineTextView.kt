/*
 * Draws text with an outline by running the TextView's own drawing twice per frame. The first pass
 * fills the text in the normal text colour, and the second strokes it in strokeColor, after which
 * the normal colour is put back. The constructors read the colour and width from the outlineAttrs
 * styleable, where the width is in dp and is converted to pixels. While the two passes run,
 * drawingStroke turns invalidate into a no-op, so the temporary colour changes do not schedule
 * another draw.
 */
package com.alrelio.cloud.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.alrelio.cloud.R

class OutlineTextView : AppCompatTextView {
    @ColorInt
    var strokeColor = 0
    // Set during onDraw so that the setTextColor calls there do not trigger another redraw
    var drawingStroke = false

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    /**
     * Reads styleable index 0 as the stroke colour and index 1 as the width in dp. They default to
     * the current text colour and 0, and the no-attributes branch sets the same values, so
     * outlining stays off unless a width is given.
     */
    fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            val attr = context.obtainStyledAttributes(attributeSet, R.styleable.outlineAttrs)
            strokeColor = attr.getColor(0, currentTextColor)
            strokeWidth = attr.getFloat(1, 0f)
            attr.recycle()
        } else {
            strokeColor = currentTextColor
            strokeWidth = 0f
        }
        setStrokeWidth(strokeWidth)
    }

    /**
     * Holds pixels, not dp. At 0 or below, onDraw takes the plain single-pass path.
     */
    private var strokeWidth = 0f
    override fun invalidate() {
        if (drawingStroke) {
            return
        }
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0) {
            drawingStroke = true
            val paint = paint
            paint.style = Paint.Style.FILL
            super.onDraw(canvas)
            // The colour is read after the fill pass and restored after the stroke pass, so the
            // next frame fills with the real text colour again.
            val currentColor = currentTextColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)
            setTextColor(currentColor)
            drawingStroke = false
        } else {
            super.onDraw(canvas)
        }
    }

    /**
     * Takes dp, so 2 on a density-3 screen stores 6 px. It does not redraw by itself; the new
     * width shows at the next draw.
     */
    fun setStrokeWidth(width: Float) {
        strokeWidth = SizeUtils.dp2px(width).toFloat()
    }
}
