/*
 * Draws a fixed-size 24-slot hourly weather strip: a temperature curve, hour labels, weather icons
 * and, for the slot under a scroll position, a marker with a temperature bubble. The hours
 * constructor stores the hourly data and temperature range. init then sizes the view and
 * precomputes one HourItem per hour with its box rectangle and curve point, and onDraw only reads
 * those items. A caller that scrolls the strip reports its offset through setScrollOffset, which
 * maps it to a bar position and current slot and then redraws. The shared textPaint is restyled by
 * each drawing step before use.
 */
package com.example.yinleme.wannianli.widget.weatherHour;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.HourItem;
import com.example.yinleme.wannianli.bean.RealTimeWeatherBean;
import com.example.yinleme.wannianli.bean.WeatherHourBean;
import com.example.yinleme.wannianli.widget.weatherday.PicUtil;

import java.util.ArrayList;
import java.util.List;

public class TodayHourView extends View {

    private static final String TAG = "Today24HourView";

    /**
     * Horizontal pixels per hour; item boxes, the view width and the scroll-bar mapping all use
     * it.
     */
    private static final int ITEM_WIDTH = 200;

    private static final int[] TEMP = {2, 5, 6, 3, 2, 1, -1, -2, -4};

    /**
     * Slot count used for the view width and the scroll mapping, apart from how many hours were
     * passed in.
     */
    private static final int ITEM_SIZE = 24;
    //底部时间高度
    private static final int bottomTextHeight = 60;
    //风状图高度
    private static final int windyBoxSubHight = 60;
    private static final int windyBoxMinHeight = 20;
    /**
     * 80 px: the tallest box reaches this far above the time row.
     */
    private static final int windyBoxMaxHeight = windyBoxMinHeight + windyBoxSubHight;
    /**
     * Pixel y of the curve at maxTemp (top) and at minTemp (bottom), set in init; they are 147 px
     * apart.
     */
    public int tempBaseTop, tempBaseBottom;
    private static final int windyBoxAlpha = 200;
    private static final int MARGIN_LEFT_ITEM = -50;
    /**
     * Extra width after the last slot; it also shifts the current-slot marker right of the
     * scroll-bar x.
     */
    private static final int MARGIN_RIGHT_ITEM = 50;

    private int mWidth;
    private int mHeight;
    private Paint bgBoxPaint;//总底色
    private Paint windyBoxPaint;//按钮底色

    private Paint linePaint;
    private Paint pointPaint;
    private Paint dashLinePaint;
    private TextPaint textPaint;
    private Paint bitmapPaint;
    private Paint weatherImage;

    private RealTimeWeatherBean realTimeWeatherBean;
    private List<String> listwind;
    private List<HourItem> listItems;
    private List<Integer> listTemperature;
    private List<Integer> weatherPicturelist;
    private List<String> listurl;
    private List<String> listTime;

    // Empty until the hours constructor sets it, so a view built from a layout draws no hours.
    private List<WeatherHourBean.ResultsBean.HourlyBean> hourly = new ArrayList<>();
    private Context context;

    /**
     * Set only by setScrollOffset; while it is zero getScrollBarX returns 0, so the marker stays
     * on the first slot.
     */
    private int maxScrollOffset = 0;//最大偏移量
    private int scrollOffset = 0;//滚动条偏移量
    /**
     * Slot whose marker and bubble onDrawTemp draws; recomputed on each setScrollOffset.
     */
    private int currentItemIndex = 0;//控制滚动条
    private int currentWeatherRes = -1;
    /**
     * Defaults replaced by the hours constructor; maxTemp maps to tempBaseTop and minTemp to
     * tempBaseBottom.
     */
    private int maxTemp = 26;
    private int minTemp = 10;
    /**
     * Range for box heights in initHourItems; a windy value equal to maxWindy gives the tallest
     * box.
     */
    private int maxWindy=5;
    private int minWindy=2;

    /**
     * One windy value per slot, read by hour index in initHourItems for box height and
     * HourItem.windy.
     */
    private static final int[] WINDY = new int[]{
            4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,
    };

    public TodayHourView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public TodayHourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This is the only constructor that gives hourly its hours before init reads it. maxTemp must
     * differ from minTemp, because calculateTempPoint divides by their difference.
     */
    public TodayHourView(Context context, List<WeatherHourBean.ResultsBean.HourlyBean> hourly, int maxTemp, int minTemp){
        super(context,null);
        // hourly and the range are stored before init, because initHourItems and
        // calculateTempPoint read them.
        this.context = context;
        this.hourly = hourly;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        init();
    }

    private void init() {
        // 4850 px: 24 slots of 200 px plus the 50 px right margin.
        mWidth = ITEM_WIDTH * ITEM_SIZE + MARGIN_RIGHT_ITEM;
        // Height follows screen density, while the temperature bases below are raw pixels, so the
        // curve's place within the view shifts with density.
        mHeight = DisplayUtil.dip2px(getContext(), 158.0f);
        tempBaseTop = 146;
        tempBaseBottom = 293;
        // Must follow the sizes above: box tops use mHeight and curve points use the temperature
        // bases.
        initHourItems();
        initPaint();
    }

    private void initPaint() {
        pointPaint = new Paint();
        pointPaint.setColor(Color.parseColor("#66A0E5"));
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(5);
        pointPaint.setAntiAlias(true);
        pointPaint.setTextSize(20);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#7CAEE9"));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);

        dashLinePaint = new Paint();
        dashLinePaint.setColor(Color.parseColor("#4bc8fc"));
        // Dashes and gaps of 5 px, with the pattern started 1 px in.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        dashLinePaint.setPathEffect(dashPathEffect);
        dashLinePaint.setStrokeWidth(3);
        dashLinePaint.setAntiAlias(true);
        dashLinePaint.setStyle(Paint.Style.STROKE);

        windyBoxPaint = new Paint();
        windyBoxPaint.setTextSize(1);

        windyBoxPaint.setColor(Color.parseColor("#bbd7f8"));//浅蓝色
        windyBoxPaint.setAlpha(windyBoxAlpha);//设置为半透明
        windyBoxPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        textPaint.setColor(Color.parseColor("#FFFFFF"));  //显示天气文字
        textPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
    }

    private void initHourItems() {
        listItems = new ArrayList<>();
        for (int i = 0; i < hourly.size(); i++) {
            // Characters 11 and 12 of the time string become the hour label; a shorter string
            // throws.
            String text = hourly.get(i).getTime().substring(11,13);

            //风向按钮横向坐标
            int left = i * ITEM_WIDTH;
            //风向按钮右边横坐标
            int right = left + ITEM_WIDTH - 1;

            // Base line minus 80 px, lowered by up to 60 px as windy falls toward minWindy. With
            // windy 4: (5-4)/3*60 = 20, so top = mHeight - 60 + 20 - 80 = mHeight - 120, a 60 px
            // box.
            int top = (int) (mHeight - bottomTextHeight + (maxWindy-WINDY[i])*1.0/(maxWindy-minWindy)*windyBoxSubHight - windyBoxMaxHeight);
            int bottom = mHeight - bottomTextHeight;

            Rect rect = new Rect(left, top, right, bottom);
            // x works out to left + 49, the same centre as the hour label box in onDrawText;
            // parseInt throws on a temperature that is not a whole number.
            Point point = calculateTempPoint(left - 100, right, Integer.parseInt(hourly.get(i).getTemperature()));

            HourItem item = new HourItem();
            item.windyBoxRect = rect;
            item.time = text;
            item.windy = WINDY[i];
            item.temperature = Integer.parseInt(hourly.get(i).getTemperature());
            item.tempPoint = point;
            item.weatherCondition = hourly.get(i).getText();

            listItems.add(item);
        }
    }

    /**
     * 计算温度对应的点
     *
     * @param left
     * @param right
     * @param temperature
     * @return
     */
    private Point calculateTempPoint(int left, int right, int temperature) {
        // Linear map onto the 147 px band: with min 10, max 26 and 18°, (8/16)*147 = 73.5, so y =
        // 293 - 73.5, truncated to 219. Temperatures outside the range land above or below the
        // band.
        double y = tempBaseBottom - (temperature - minTemp) * 1.0 / (maxTemp - minTemp) * (tempBaseBottom - tempBaseTop);
        return new Point((left + right) / 2, (int) y);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The super call meets onMeasure's contract; the size is then overwritten with the fixed
        // width and height, ignoring the parent's specs.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //设置bj的长方形
        Rect rect = new Rect(0, 50, mWidth, tempBaseBottom + DisplayUtil.dip2px(getContext(), 30.0f));
        // The background covers the full width from y = 50 to 30dp below the curve bottom; its
        // paint is rebuilt on every draw.
        bgBoxPaint = new Paint();
        bgBoxPaint.setColor(Color.parseColor("#FAFCFF"));
        bgBoxPaint.setAlpha(windyBoxAlpha);
        bgBoxPaint.setAntiAlias(true);
        bgBoxPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, bgBoxPaint);


        // Per item: the segment from the previous point, then the marker if this is the current
        // slot, then the label and icon.
        for (int i = 0; i < this.listItems.size(); i++) {
            onDrawLine(canvas, i);//画线
            onDrawTemp(canvas, i);//画点
            onDrawText(canvas, i);//画text
        }
        linePaint.setColor(Color.parseColor("#DC143C"));
    }

    /**
     * 画点
     *
     * @param canvas
     * @param index
     */
    private void onDrawTemp(Canvas canvas, int index) {
        Point tempPoint = this.listItems.get(index).tempPoint;
        // Only the current slot draws the marker. Its position comes from the scroll bar, not this
        // item's tempPoint, so it slides smoothly between points.
        if (currentItemIndex == index) {
            int y = getTempBarY();
            // A ring of radius 8, 50 px right of the bar x.
            canvas.drawCircle(getScrollBarX() + MARGIN_RIGHT_ITEM, y, 8, pointPaint);

            //画跟随滑动的温度
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_weather_tem);
            // The bubble spans bar x + 50 to bar x + 200, from 23dp to 4dp above the marker.
            drawable.setBounds(getScrollBarX() + MARGIN_RIGHT_ITEM,
                    y - DisplayUtil.dip2px(getContext(), 23),
                    getScrollBarX() + ITEM_WIDTH,
                    y - DisplayUtil.dip2px(getContext(), 4));
            drawable.draw(canvas);

            //当前天气状态
            findCurrentRes(index);
            // Only centerX and the vertical bounds are used: (x+222 + x+10)/2 = x+116, which falls
            // inside the bubble's x+50..x+200.
            Rect rect = new Rect(getScrollBarX() + ITEM_WIDTH + 22, y - DisplayUtil.dip2px(getContext(), 23), getScrollBarX() + 10, y - DisplayUtil.dip2px(getContext(), 6));
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // Centres the text vertically: the rect's mid-height minus the midpoint of the font's
            // top and bottom metrics.
            int baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            // 下面这行是实现水平居中，drawText对应改为传入targetRect.centerX()
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Colour and size are set here because the other draw steps leave their own values on
            // the shared textPaint.
            textPaint.setColor(Color.parseColor("#ffffff"));
            textPaint.setTextSize(DisplayUtil.dip2px(getContext(), 11));
            // 让文字居中
            canvas.drawText(this.listItems.get(index).temperature + "°" + this.listItems.get(index).weatherCondition, rect.centerX(), baseline, textPaint);
        }
    }

    /**
     * Returns this item's res if set, else the nearest earlier item's, else -1, which marks an
     * item with no resource.
     */
    private int findCurrentRes(int index) {
        if (this.listItems.get(index).res != -1) {
            return this.listItems.get(index).res;
        }

        for (int i = index; i >= 0; i--) {
            if (this.listItems.get(i).res != -1) {
                return this.listItems.get(i).res;
            }
        }
        return -1;
    }

    /**
     * 画风状图
     *
     * @param canvas
     * @param rect
     * @param index
     */
    private void onDrawBox(Canvas canvas, Rect rect, int index) {
        RectF rectF = new RectF(rect);
        if (index == currentItemIndex) {
            windyBoxPaint.setAlpha(255);
            canvas.drawRoundRect(rectF, 4, 4, windyBoxPaint);
            //风级
            Rect boxText = new Rect(getScrollBarX(), rect.top - DisplayUtil.dip2px(getContext(), -16), getScrollBarX() + ITEM_WIDTH, rect.top - DisplayUtil.dip2px(getContext(), 0));
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            int baseline = (boxText.bottom + boxText.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            // 下面这行是实现水平居中，drawText对应改为传入targetRect.centerX()
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.parseColor("#DC143C"));
            textPaint.setTextSize(DisplayUtil.dip2px(getContext(), 12));
            // 让文字居中
            canvas.drawText(3 + "级", boxText.centerX(), baseline, textPaint);
        } else {
            windyBoxPaint.setAlpha(windyBoxAlpha);
            canvas.drawRoundRect(rectF, 4, 4, windyBoxPaint);
        }
    }

    /**
     * 画线
     *
     * @param canvas
     * @param index
     */
    private void onDrawLine(Canvas canvas, int index) {
        // Colour and width are reapplied for each segment, so whatever onDraw sets on linePaint
        // afterwards does not reach the curve.
        linePaint.setColor(Color.parseColor("#7CAEE9"));  //线颜色
        linePaint.setStrokeWidth(4);  //线条粗细
        Point tempPoint = this.listItems.get(index).tempPoint;
        // Item 0 has no predecessor, so the curve starts at its point with no segment.
        if (index != 0) {
            Point frontTempPoint = this.listItems.get(index-1).tempPoint;
            Path path = new Path();

            path.moveTo(frontTempPoint.x,frontTempPoint.y);
            // Both control points sit at the segment midpoint, 7 px up and 7 px down; swapping
            // their order by index parity flips the small S-wiggle on alternate segments.
            if(index%2==0){
                path.cubicTo((frontTempPoint.x+tempPoint.x)/2,(frontTempPoint.y+tempPoint.y)/2-7,(frontTempPoint.x+tempPoint.x)/2,(frontTempPoint.y+tempPoint.y)/2+7,tempPoint.x,tempPoint.y);
            }else {
                path.cubicTo((frontTempPoint.x+tempPoint.x)/2,(frontTempPoint.y+tempPoint.y)/2+7,(frontTempPoint.x+tempPoint.x)/2,(frontTempPoint.y+tempPoint.y)/2-7,tempPoint.x,tempPoint.y);
            }

            canvas.drawPath(path, linePaint);
        }
    }

    /**
     * 画文字
     *
     * @param canvas
     * @param index
     */
    private void onDrawText(Canvas canvas, int index) {
        //设置文字矩形大小
        Rect windyBoxRect = this.listItems.get(index).windyBoxRect;
        // Spans left-100 to right, so its centre x matches the item's curve point; vertically it
        // runs from the box bottom to 50dp below the curve bottom.
        Rect boxText = new Rect(windyBoxRect.left - 100, windyBoxRect.bottom, windyBoxRect.right, tempBaseBottom + DisplayUtil.dip2px(getContext(), 50));
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        int baseline = (boxText.bottom + boxText.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        // 下面这行是实现水平居中，drawText对应改为传入targetRect.centerX()
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#161616"));
        textPaint.setTextSize(DisplayUtil.dip2px(getContext(), 14));
        // 让文字居中
        canvas.drawText(index == 0 ? "现在" : this.listItems.get(index).time + "时", boxText.centerX(), baseline, textPaint);

        // 每隔一个小时画一次天气图标
            if (index % 2 == 1){
                // The icon's top-left sits 20 px into the slot at the curve's bottom y; the bitmap
                // is decoded from resources on every draw.
                canvas.drawBitmap(BitmapFactory.decodeResource(getContext().getResources(), PicUtil.getDayWeatherPic(this.listItems.get(index).weatherCondition)),windyBoxRect.left + 20, tempBaseBottom, new Paint(Paint.ANTI_ALIAS_FLAG));
        }
    }

    /**
     * Public so a caller can draw the range labels on its own canvas at a chosen x. maxTemp sits
     * on the curve's top y and minTemp on its bottom y. textPaint is left aligned afterwards, and
     * the draw steps here reset the alignment before use.
     */
    public void drawLeftTempText(Canvas canvas, int left) {
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(maxTemp + "°", left + DisplayUtil.dip2px(getContext(), 6), tempBaseTop, textPaint);
        canvas.drawText(minTemp + "°", left + DisplayUtil.dip2px(getContext(), 6), tempBaseBottom, textPaint);
    }

    /**
     * Finds the slot whose 200 px span holds the bar x. x = 2300 stops at i = 11, since 2300 <
     * 12*200. Returns 23 if no span does.
     */
    private int calculateItemIndex(int offsetX) {
        float currentX = getScrollBarX();
        float length = 0;
        for (int i = 0; i < ITEM_SIZE; i++) {
            length += ITEM_WIDTH;
            if (currentX < length) {
                return i;
            }
        }
        return 23;
    }

    private int getScrollBarX() {
        // Maps the offset onto 0..4600 px (23 slots), multiplying before dividing to keep integer
        // precision: offset 500 of 1000 gives 500*4600/1000 = 2300.
        return maxScrollOffset != 0 ? scrollOffset * ITEM_WIDTH * (ITEM_SIZE - 1) / maxScrollOffset : 0;
    }

    /**
     * Interpolates the curve y under the bar: x = 2300 lies in slot 11 (left 2200), so the
     * fraction is 100/200 and y is halfway between points 11 and 12.
     */
    private int getTempBarY() {
        int startX = getScrollBarX();
        int index = ITEM_SIZE;
        int length = 0;
        Point point = null;
        for (int i = 0; i < ITEM_SIZE; i++) {
            length += ITEM_WIDTH;
            if (startX < length) {
                index = i;
                point = this.listItems.get(i).tempPoint;
                break;
            }
        }

        index++;
        // Past the last slot, or when no slot matched, the last point's y is returned instead.
        if (index < ITEM_SIZE && point != null) {
            Point nextpoint = this.listItems.get(index).tempPoint;
            Rect rect = this.listItems.get(index - 1).windyBoxRect;
            return (int) (point.y + (startX - rect.left) * 1.0 / ITEM_WIDTH * (nextpoint.y - point.y));
        }
        return this.listItems.get(ITEM_SIZE - 1).tempPoint.y;
    }

    /**
     * offsetX should lie between 0 and maxScrollOffset so the bar stays on the strip; invalidate
     * schedules onDraw with the new slot.
     */
    public void setScrollOffset(int offsetX, int maxScrollOffset) {
        this.maxScrollOffset = maxScrollOffset;
        scrollOffset = offsetX;
        this.currentItemIndex = calculateItemIndex(scrollOffset);
        invalidate();
    }

}
