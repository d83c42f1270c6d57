/*
 * A horizontal list entry for one day's forecast: it inflates weather_item once, keeps references
 * to the child views, and exposes setters that push text, icons, temperatures and air-quality
 * styling into them. Temperature values are forwarded to the embedded TemperatureView, and
 * getTempX/getTempY report where that view sits so a caller can line up drawing across items.
 */
package com.example.yinleme.wannianli.widget.weatherday;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;

public class WeatherItemView extends LinearLayout {

    /**
     * Inflated layout root, added as the only child of this LinearLayout.
     */
    private View rootView;
    private TextView tvWeek;//星期
    private TextView tvDate;//日期
    private TemperatureView ttvTemp;//温度
    private TextView tvDayWeather;//天气
    private TextView tvWindOri;//指的是风向
    private TextView tvWindLevel;//风力等级
    private ImageView ivDayWeather;
    private TextView tvAirLevel;

    public WeatherItemView(Context context) {
        this(context, null);
    }

    public WeatherItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * defStyleAttr is not passed on; this delegates to the two-argument constructor.
     */
    public WeatherItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Inflating with a null parent discards the layout's root layout params, which is why
        // explicit params are set before addView below.
        rootView = LayoutInflater.from(context).inflate(R.layout.weather_item, null);
        tvWeek = rootView.findViewById(R.id.tv_week);
        tvDate = rootView.findViewById(R.id.tv_date);

        tvDayWeather = rootView.findViewById(R.id.tv_day_weather);
        ttvTemp = rootView.findViewById(R.id.ttv_day);
        tvWindOri = rootView.findViewById(R.id.tv_wind_ori);
        tvWindLevel = rootView.findViewById(R.id.tv_wind_level);
        ivDayWeather = rootView.findViewById(R.id.iv_day_weather);
        tvAirLevel = rootView.findViewById(R.id.tv_air_level);

        // Full width, content height, so the item fills this LinearLayout horizontally.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.addView(rootView);
    }

    /**
     * Each setter checks its view for null, so a layout missing that id silently ignores the
     * value.
     */
    public void setWeek(String week) {
        if (tvWeek != null) {
            tvWeek.setText(week);
        }
    }

    public void setDate(String date) {
        if (tvDate != null) {
            tvDate.setText(date);
        }
    }

    /**
     * Returns the temperature view's x position relative to its own parent, including any
     * translation, truncated to int; 0 if the view is missing.
     */
    public int getTempX() {
        if (null != ttvTemp) {
            return (int) ttvTemp.getX();
        }
        return 0;
    }

    public int getTempY() {
        if (null != ttvTemp) {
            return (int) ttvTemp.getY();
        }
        return 0;
    }

    public void setDayWeather(String weather) {
        if (tvDayWeather != null) {
            tvDayWeather.setText(weather);
        }
    }

    public void setWindOri(String windOri) {
        if (tvWindOri != null) {
            tvWindOri.setText(windOri);
        }
    }

    public void setWindLevel(String windLevel) {
        if (tvWindLevel != null) {
            tvWindLevel.setText(windLevel);
        }
    }

    /**
     * Sets both label and background; the texts and drawables match PicUtil.setAirLevel and
     * PicUtil.setQualityToDayBg, with grades 2–5 sharing big_level_shape.
     */
    public void setAirLevel(AirLevel airLevel) {
        if (tvAirLevel != null) {
            // A null airLevel throws NullPointerException here, since switching on an enum reads
            // its ordinal.
            switch (airLevel) {
                case 优:
                    tvAirLevel.setBackgroundResource(R.drawable.good_level_shape);
                    tvAirLevel.setText("优");
                    break;
                case 良:
                    tvAirLevel.setBackgroundResource(R.drawable.liang_level_shape);
                    tvAirLevel.setText("良");
                    break;
                case 轻度污染:
                    tvAirLevel.setText("轻度");
                    tvAirLevel.setBackgroundResource(R.drawable.big_level_shape);
                    break;
                case 中度污染:
                    tvAirLevel.setBackgroundResource(R.drawable.big_level_shape);
                    tvAirLevel.setText("中度");
                    break;
                case 重度污染:
                    tvAirLevel.setBackgroundResource(R.drawable.big_level_shape);
                    tvAirLevel.setText("重度");
                    break;
                case 严重污染:
                    tvAirLevel.setBackgroundResource(R.drawable.big_level_shape);
                    tvAirLevel.setText("严重");
                    break;
            }
        }
    }

    /**
     * Temperature setters only forward to TemperatureView; how day, night, max and min values
     * combine is decided there.
     */
    public void setDayTemp(int temp) {
        if (ttvTemp != null) {
            ttvTemp.setTemperatureDay(temp);
        }
    }

    public void setNightTemp(int temp) {
        if (ttvTemp != null) {
            ttvTemp.setTemperatureNight(temp);
        }
    }

    public void setDayImg(int imgId) {
        if (ivDayWeather != null) {
            ivDayWeather.setImageResource(imgId);
        }
    }

    public void setMaxTemp(int temp) {
        if (null != ttvTemp) {
            ttvTemp.setMaxTemp(temp);
        }
    }

    public void setMinTemp(int temp) {
        if (null != ttvTemp) {
            ttvTemp.setMinTemp(temp);
        }
    }

    /**
     * Unlike the other setters this does no null checks, so every referenced view must exist in
     * weather_item; tvAirLevel is not recoloured and keeps its own styling.
     */
    public void setTextColors(int color) {
        tvWeek.setTextColor(color);
        tvDate.setTextColor(color);
        tvDayWeather.setTextColor(color);
        ttvTemp.setTextColor(color);
        tvWindOri.setTextColor(color);
        tvWindLevel.setTextColor(color);
    }

}
