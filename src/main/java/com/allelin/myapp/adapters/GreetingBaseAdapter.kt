/*
 * Supplies image cells for an AdapterView such as a GridView from a list of GreetingData, and
 * loads each item's saudiovideopath with Glide. getCount, getItem and getItemId map straight onto
 * the list and its positions.
 */
package com.allelin.myapp.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.allelin.myapp.R
import com.allelin.myapp.pojos.GreetingData

class GreetingBaseAdapter(
    var context: Context,
    var greetingDataList: List<GreetingData>) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val imageView: ImageView
        // A new cell is 350 by 450 pixels, center-cropped, with 5 pixels of padding. A recycled
        // convertView is cast to ImageView, so it must come from this adapter.
        if (convertView == null) {
            imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(350, 450)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setPadding(5, 5, 5, 5)
        } else {
            imageView = convertView as ImageView
        }

        val requestOptions = RequestOptions().placeholder(R.drawable.imge_placeholder).error(R.drawable.imge_placeholder)

        greetingDataList.get(position).let {

            if (it != null) {

                // Spaces become %20 before loading, and other characters pass unchanged.
                val url = it.saudiovideopath.replace(" ", "%20")

                Glide.with(context).load(url).apply(requestOptions).into(imageView)

            }

        }

        return imageView
    }

    override fun getItem(position: Int): Any {
        return greetingDataList.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return greetingDataList.size
    }
}
