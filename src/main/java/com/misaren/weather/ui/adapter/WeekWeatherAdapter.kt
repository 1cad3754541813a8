/*
 * Shows daily forecasts in a RecyclerView by binding each WeatherTodayBean to an item_forecast
 * row. ListAdapter diffs each submitted list with ForecastDiffCallback, so only rows that changed
 * are rebound. Rows are matched by date and rebound when the old and new beans are not equal.
 */
package com.misaren.weather.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.misaren.weather.R
import com.misaren.weather.data.bean.WeatherTodayBean
import com.misaren.weather.databinding.ItemForecastBinding

class WeekWeatherAdapter :
    ListAdapter<WeatherTodayBean, WeekWeatherAdapter.DailyForecastViewHolder>(WeekWeatherAdapter.ForecastDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyForecastViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_forecast, parent, false)
        return DailyForecastViewHolder(view)
    }

    override fun onBindViewHolder(holder: DailyForecastViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvWeek.text = item.week
        holder.binding.tvWeatherInfo.text = item.type
        // Low and high are joined by a hyphen; for example, low 12 and high 20 give "12-20".
        holder.binding.tvTemp.text = "${item.low}-${item.high}"
        holder.binding.tvWind.text = "${item.fengli}"
    }

    inner class DailyForecastViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row layout must be a data-binding layout that produces ItemForecastBinding, or this
         * throws when the holder is created.
         */
        val binding = DataBindingUtil.bind<ItemForecastBinding>(view)!!
    }

    // 使用 DiffUtil 优化列表更新
    class ForecastDiffCallback : DiffUtil.ItemCallback<WeatherTodayBean>() {
        override fun areItemsTheSame(
            oldItem: WeatherTodayBean,
            newItem: WeatherTodayBean
        ): Boolean {
            // The date is the row's identity, so two entries with the same date count as one row
            // whose contents may have changed.
            return oldItem.date == newItem.date
        }

        override fun areContentsTheSame(
            oldItem: WeatherTodayBean,
            newItem: WeatherTodayBean
        ): Boolean {
            // This uses the bean's own equals, so a change in any field it compares makes the row
            // rebind.
            return oldItem == newItem
        }

        override fun getChangePayload(
            oldItem: WeatherTodayBean,
            newItem: WeatherTodayBean
        ): Any? {
            // The default returns null, so a changed row gets no payload and is rebound in full.
            return super.getChangePayload(oldItem, newItem)
        }
    }
}
