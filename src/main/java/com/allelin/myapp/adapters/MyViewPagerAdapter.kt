/*
 * Pages through banner images in a ViewPager. instantiateItem inflates banner_layout, loads the
 * URL at that position with Glide and adds the page to the container, and destroyItem removes it
 * again.
 */
package com.allelin.myapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.allelin.myapp.R

import java.util.ArrayList

class MyViewPagerAdapter(
    var context: Context,
    var image_list: ArrayList<String>) : PagerAdapter() {

    lateinit var inflator: LayoutInflater

    /**
     * The page returned by instantiateItem is its own key, so the match is identity. The cast
     * needs banner_layout's root to be a CardView.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as CardView
    }

    override fun getCount(): Int {
        //returns the total number of images we have on the list
        return image_list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        inflator = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflator.inflate(R.layout.banner_layout, container, false)

        // as? yields null if iv_banner is missing or is not an ImageView, and the image load is
        // then skipped.
        val imageView = view.findViewById<View>(R.id.iv_banner) as? ImageView
        val logoList = image_list[position]
        val logoURL: String = logoList.replace(" ", "%20")

        if (imageView != null) {

            Glide.with(context).load(logoURL).into(imageView)

        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as CardView)
    }
}
