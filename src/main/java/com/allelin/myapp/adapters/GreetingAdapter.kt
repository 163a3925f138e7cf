/*
 * Fills a RecyclerView with greeting images. Each row inflates row_greeting_item, and Glide loads
 * the item's saudiovideopath into its ImageView. Tapping an image only plays the up-to-bottom
 * transition animation, and no activity is started here.
 */
package com.allelin.myapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.allelin.myapp.R
import com.allelin.myapp.pojos.GreetingData

import maes.tech.intentanim.CustomIntent

class GreetingAdapter(
    var context: Context,
    var greetingDataList: List<GreetingData>
) :
    RecyclerView.Adapter<GreetingAdapter.GreetingViewHolder>() {


    class GreetingViewHolder(
        itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivGreeting = itemView.findViewById<ImageView>(R.id.iv_greeting)

    }

    /**
     * attachToRoot is false because RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GreetingViewHolder {

        val inflater = LayoutInflater.from(context)

        val bannerView = inflater.inflate(R.layout.row_greeting_item, parent, false)
        return GreetingViewHolder(bannerView)
    }

    override fun getItemCount(): Int {
        return greetingDataList.size
    }



    override fun onBindViewHolder(holder: GreetingViewHolder, position: Int) {

        // The same placeholder drawable shows while the image loads and stays if the load fails.
        val requestOptions = RequestOptions().placeholder(R.drawable.imge_placeholder).error(R.drawable.imge_placeholder)

        holder.ivGreeting.setOnClickListener {
            CustomIntent.customType(context, "up-to-bottom")
        }

        
        greetingDataList.get(position).let {
            
            if (it != null) {
                
                // Only spaces are encoded, so "eid card.jpg" becomes "eid%20card.jpg", and other
                // characters go to Glide unchanged.
                val url = it.saudiovideopath.replace(" ", "%20")

                // Glide clears any earlier request on this recycled view before loading the new
                // URL.
                holder.ivGreeting?.let { ivGreeting ->
                    Glide.with(context).load(url).apply(requestOptions).into(ivGreeting)
                }

            }
  
        }
        
        
    }
}
