/*
 * Provides an answer panel for fill-in-the-blank questions that accepts either handwriting on a
 * SurfaceView or keyboard text. Each finished stroke is stored in actionList and restarts a
 * countdown timer whose task calls recognize(). recognize() renders the strokes to a bitmap, sends
 * it as Base64 for OCR and passes the first detected text to fillAnswer, while typed text reaches
 * fillAnswer directly through a TextWatcher. fillAnswer rewrites the blank at currentIndex in
 * fillTextView's HTML, updates answerMap and reports computeResultState() through onAnswerBlock.
 * answerMap must therefore be assigned before any input arrives.
 */
package com.velrevex.mod_practice.widget.writepanel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.network.ApiFactory
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import app.util.BitmapUtils
import app.util.Logger
import app.practice.fill.FillTags
import app.image.AnswerText
import app.question.draw.Brush
import app.question.draw.PenStroke
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.bean.qeustion.QuestionContent
import com.velrevex.common.bean.third.OcrText
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.widget.filltv.FillHtmlTextView
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.practice_layout_input_panel.view.*

/**
 * 输入面板
 */
open class WritePanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), OnClickListener, SurfaceHolder.Callback {

    /**
     * surface
     */
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * 当前画笔
     */
    private var currentAction: Brush? = null
    /**
     * 笔画数组
     */
    private val actionList: ArrayList<Brush?> by lazy { ArrayList<Brush?>() }
    // Offscreen target for recognition; both are replaced on every getResBitmap call, so they only
    // hold the latest rendering.
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private val resPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val textPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    // The timer is cancelled and restarted on each pen-up and cancelled by release(); its task
    // runs recognize().
    private val countDownTimer: WriteCountDownTimer by lazy { WriteCountDownTimer {
        task { recognize() }
    } }
    /**
     * 识别请求的订阅
     */
    private var disposable: Disposable? = null
    /**
     * 是否在手写
     */
    private var writing: Boolean = false
    /**
     * 是否已提交识别请求
     */
    private var requesting: Boolean = false
    /**
     * current text
     */
    var fillTextView: FillHtmlTextView? = null
    /**
     * 当前题目
     */
    var question: Question? = null

    // One-shot listener: once sv_write has a measured size it allocates the bitmap, then removes
    // itself so later layout passes don't reallocate it.
    private val onGlobalLayoutListener by lazy {
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bitmap = Bitmap.createBitmap(sv_write.width, sv_write.height, Bitmap.Config.ARGB_8888)
                canvas = Canvas(bitmap!!)
                sv_write.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    init {

        // Inflating must come first, because the synthetic view properties used below resolve into
        // this layout.
        FrameLayout.inflate(context, R.layout.practice_layout_input_panel, this)
        tv_delete.setOnClickListener(this)
        tv_clear.setOnClickListener(this)
        // Keyboard mode only when the checked button is the keyboard button; any other checked id
        // means handwriting.
        rg_switch.setOnCheckedChangeListener { radioGroup, id ->
            val rbKeyboard = rb_keyboard
            switchInputMode(id == rbKeyboard.id)
        }
        val rbWritePanel = rb_write_panel
        // Checking the handwriting button fires the listener above, so the panel starts in
        // handwriting mode.
        rbWritePanel.isChecked = true
        setupSurface()
        addInputListener()
        switchInputMode(false)
    }

    // Draws all saved strokes into a freshly allocated bitmap sized to sv_write, separate from the
    // on-screen surface; recognize() encodes this result.
    private fun getResBitmap(): Bitmap? {
        bitmap = Bitmap.createBitmap(sv_write.width, sv_write.height, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap!!)
        canvas?.drawColor(Color.TRANSPARENT)
        canvas?.drawText("㊣★", 0f, 0f, textPaint)
        for (action in actionList) {
            action ?: continue
            action.draw(canvas ?: continue)
        }
        canvas?.drawBitmap(bitmap!!, 0f, 0f, resPaint)
        return bitmap
    }

    /** 动态答案数组 */
    lateinit var answerMap: MutableMap<Int, QuestionContent.FillAnswer?>
    /**
     * 是否所有空都未作答
     */
    fun isAllCorrect(): Boolean {
        // An empty map counts as nothing answered.
        if (answerMap.isEmpty()) {
            return true
        }
        // Counts blanks whose answer, after removerFillMark and trimming, equals the trimmed
        // empty-fill text; null answers give null and are not counted. With 3 entries all empty
        // the result is true; with 2 of 3 empty it is false.
        var count = 0
        for (mutableEntry in answerMap.entries) {
            val fillAnswer = answerMap[mutableEntry.key]
            val answerStr = fillAnswer?.myAnswer
            val myAnswer = if (fillAnswer != null && answerStr != null) {
                AnswerText.removerFillMark(answerStr)
            } else {
                null
            }?.trim()
            if (myAnswer == FillTags.emptyFillText.trim()) {
               count += 1
            }
        }
        if (count == answerMap.size) {
            return true
        }
        return false
    }
    fun addInputListener() {
        edt_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Only text typed in keyboard mode is filled; in handwriting mode edt_input is
                // GONE.
                if (edt_input.visibility == View.VISIBLE) {
                    fillAnswer(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }
    /**
     * 初始化
     */
    fun setupSurface() {
        // The bitmap depends on sv_write's size, which is only known after layout.
        sv_write.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        sv_write.setZOrderOnTop(true)
        sv_write.holder.setFormat(PixelFormat.TRANSLUCENT)
        sv_write.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                // Each touch-down starts a new stroke at the touch point.
                MotionEvent.ACTION_DOWN -> currentAction = PenStroke(motionEvent.x, motionEvent.y)
                MotionEvent.ACTION_MOVE -> {
                    writing = true
                    // While an OCR request is pending (requesting is set in onSubscribe), moves
                    // are not drawn and pen-up stores nothing.
                    if (!requesting) {
                        val canvas = surfaceHolder?.lockCanvas()
                        if (canvas != null) {
                            // The whole surface is repainted on each move: white background, saved
                            // strokes, then the current stroke extended to the new point.
                            canvas.drawColor(Color.WHITE)
                            for (action in actionList) {
                                action ?: continue
                                action.draw(canvas)
                            }
                            currentAction?.apply {
                                lineTo2(motionEvent.x, motionEvent.y)
                            }
                            currentAction?.draw(canvas)
                            surfaceHolder?.unlockCanvasAndPost(canvas)
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    writing = false
                    if (!requesting) {
                        /** 保存画笔 */
                        actionList.add(currentAction)
                        currentAction = null
                        countDownTimer.cancel()
                        countDownTimer.start()
                    }
                }
                // A cancelled gesture returns false and skips the click and intercept handling
                // below.
                MotionEvent.ACTION_CANCEL -> return@setOnTouchListener false
            }
            sv_write.performClick()
            // Keeps parent views from intercepting the rest of the gesture.
            requestDisallowInterceptTouchEvent(true)
            return@setOnTouchListener true
        }
        surfaceHolder = sv_write.holder
        surfaceHolder?.addCallback(this)
    }

    // Shared teardown for request end, errors and detach; resetting requesting lets touches draw
    // and save strokes again.
    fun release() {
        setLoading(false)
        countDownTimer.cancel()
        requesting = false
        disposable?.dispose()
    }

    /**
     * 重绘所有图形
     */
    fun redrawAll() {
        // Exceptions from locking or posting are caught and printed, so callers such as undo,
        // clear and surface callbacks never see them.
        try {
            val canvas = surfaceHolder?.lockCanvas()
            canvas?.drawColor(Color.WHITE)
            for (action in actionList) {
                if (canvas == null) {
                    continue
                }
                action ?: continue
                action.draw(canvas)
            }
            surfaceHolder?.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示加载动画
     */
    fun setLoading(isShow: Boolean) {
        iv_loading.setVisibleFlag(isShow)
    }

    /**
     * 识别书写内容
     */
    fun recognize() {
        val bitmap = getResBitmap()
        val base64 = if (bitmap != null) BitmapUtils.bitmapToBase64(bitmap) else null
        Logger.logDebug("WritePanelView", "result=$base64")
        // Null or empty Base64 ends here without a request.
        if (TextUtils.isEmpty(base64)) {
            return
        }
        // Disposing the earlier subscription means only the latest request can deliver a result to
        // fillAnswer.
        disposable?.dispose()
        ApiFactory.getMainService().ocrImage(base64!!)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(object : EntityObserver<BaseEntity<OcrText>>() {
                    override fun onSuccess(response: BaseEntity<OcrText>?) {
                        response?.data?.apply {
                            // Only the first detected text is used; a null text returns without
                            // filling.
                            if (detectedTextList.isNullOrEmpty()) {
                                return
                            } else {
                                detectedTextList?.get(0)?.detectedText.apply {
                                    Logger.logDebug("WritePanelView", this)
                                    fillAnswer(this ?: return)

                                }
                            }
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposable = d
                        // Blocks stroke input until release() resets the flag.
                        requesting = true
                        setLoading(true)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        release()
                    }

                    override fun onServerError(e: ApiException2?) {
                        super.onServerError(e)
                        // After a server error the strokes are wiped only while handwriting mode
                        // is shown.
                        if (sv_write.visibility == View.VISIBLE) {
                            clearActions()
                        }
                        release()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        release()
                    }
                })
    }

    /**
     * 切换输入方式
     * @param isKeyboard: true-键盘输入 false-手写输入
     */
    fun switchInputMode(isKeyboard: Boolean) {
        // Sets both buttons explicitly so the radio state matches when this is called from code
        // rather than from the group.
        rb_write_panel.isChecked = !isKeyboard
        rb_keyboard.isChecked = isKeyboard
        sv_write.setVisibleFlag(!isKeyboard)
        edt_input.setVisibleFlag(isKeyboard)
        tv_delete.setVisibleFlag(!isKeyboard)
        tv_clear.setVisibleFlag(!isKeyboard)
        if (isKeyboard) {
            edt_input.requestFocus()
        } else {
            // Entering handwriting mode always starts from an empty stroke list.
            clearActions()
        }
    }

    // GONE rather than INVISIBLE, so hidden controls take no layout space.
    fun View.setVisibleFlag(isVisible: Boolean) {
        this.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_delete -> {
                undoLast()
            }
            R.id.tv_clear -> {
                clearActions()
            }
        }
    }

    /** 当前需要作答空的位置 */
    var currentIndex: Int = 0

    /**
     * 窗口消失时销毁所有的计时器及网络请求
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Strokes are dropped without a redraw, then the timer and any request are stopped.
        clearActions(false)
        release()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Wipes to white, then repaints the saved strokes onto the changed surface.
        clearSurface()
        redrawAll()
        Logger.logDebug("WritePanelView", "surfaceChanged")
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        Logger.logDebug("WritePanelView", "surfaceCreated")
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Logger.logDebug("WritePanelView", "surfaceDestroyed")
    }

    /**
     * 撤销上一步
     */
    fun undoLast(): Boolean {
        // Returns false on an empty list, so callers can tell that nothing was undone.
        if (actionList.isNotEmpty()) {
            actionList.removeAt(actionList.size - 1)
            redrawAll()
            return true
        }
        return false
    }

    /**
     * 清空笔画
     */
    fun clearActions(redraw: Boolean = true) {
        // An empty list is left alone and no redraw happens.
        if (actionList.isNotEmpty()) {
            actionList.clear()
            if (redraw) {
                redrawAll()
            }
        }
    }
    /**
     *
     * 0：未作答  1：全对  2：全错  3：部分对
     *
     */
    fun computeResultState(): Int {
        // Flag i of answerFlagList is compared with answerMap[i]; a null list leaves count at 0.
        val answerFlagList = question?.questionContent?.answerFlagList
        var count = 0
        answerFlagList?.forEachIndexed { index, answerFlag ->
            val fillAnswer = answerMap[index]
            val answerStr = fillAnswer?.myAnswer
            val myAnswer = if (answerStr != null) {
                AnswerText.removerFillMark(answerStr)
            } else {
                null
            }?.trim()
            // Matches are counted and flagged 1; other existing entries get 0 when the trimmed
            // answer equals the empty-fill text, else 2. Indexes with no entry get no flag.
            if (myAnswer == answerFlag?.trim()) {
                count += 1
                fillAnswer?.answerFlag = 1
            } else {
                if (fillAnswer != null) {
                    val answer = if (myAnswer?.trim() == FillTags.emptyFillText) {
                        0
                    } else {
                        2
                    }
                    fillAnswer.answerFlag = answer
                }
            }
        }
        Logger.logDebug("QuestionAdapter2", "rightCount=$count")

        // Example: 3 flags with 2 matches and not all blanks empty gives 3; 3 matches gives 1; 0
        // matches gives 2. The all-empty check wins over all three.
        val state = if (isAllCorrect()) {
            0
        } else if (answerFlagList != null && count == answerFlagList.size) {
            1
        }
        else if (count == 0){
            2
        }else {
            3
        }

        return state
    }
    /** 作答回调：结果状态、题干、答案集合 */
    var onAnswerBlock: ((resultState: Int ,title: String, answerMap: MutableMap<Int, QuestionContent.FillAnswer?>) -> Unit)? = null
    /** 填充答案
     *  answer 答案内容
     * */
    open fun fillAnswer(answer: String) {
        // The new answer sits between two empty-fill hints inside a fill tag; this whole string
        // becomes myAnswer below.
        val fillAnswer = "<fill>${FillTags.emptyFillHint}$answer${FillTags.emptyFillHint}</fill>"
        // Example: "A<fill>x</fill>B<fill>y</fill>C" splits into "A<fill>x", "B<fill>y" and "C";
        // the closing tag is appended back to all but the last, so segment i holds blank i.
        val titleArray = fillTextView?.getHtmlStr()?.split("</fill>")
        val titleStr = StringBuilder()
        var answerBean: QuestionContent.FillAnswer? = null
        titleArray?.forEachIndexed { index, s ->
                    var child = s
                    // A blank with no map entry gets a new FillAnswer built from its index and
                    // FillTags.fillPlaceholder.
                    val fillBean : QuestionContent.FillAnswer? = answerMap[index] ?: QuestionContent.FillAnswer(index, FillTags.fillPlaceholder)
                    if (index < titleArray.size - 1) {
                        child += "</fill>"
                    }
                    //修改答案
                    if (index == currentIndex) {
                        answerBean = fillBean
                        // Every occurrence of the stored answer in this segment is replaced by the
                        // new tag; because myAnswer is then set to the full tag, the next call
                        // finds and replaces that tag again.
                        titleStr.append(child.replace(fillBean?.myAnswer!!, fillAnswer, false))
                    }
                    else {
                        titleStr.append(child)
                    }
                }

        Logger.logDebug("WritePanelView", "titleArray=$titleArray")
        Logger.logDebug("WritePanelView", "answerTitle1=$titleStr")

        answerBean?.myAnswer = fillAnswer
        // If currentIndex matches no segment, answerBean stays null and null is stored under that
        // key.
        answerMap[currentIndex] = answerBean
        fillTextView?.setHtml(titleStr.toString())

        // The callback receives the recomputed state, the new HTML and the same map instance that
        // was just updated.
        onAnswerBlock?.apply { this(computeResultState(), titleStr.toString(), answerMap) }
    }
    // Paints the surface white without drawing strokes; surfaceChanged calls redrawAll right after
    // it.
    fun clearSurface() {
        val canvas = surfaceHolder?.lockCanvas()
        canvas?.drawColor(Color.WHITE)
        surfaceHolder?.unlockCanvasAndPost(canvas)
    }
}
