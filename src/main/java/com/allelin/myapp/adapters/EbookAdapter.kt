/*
 * Binds a list of EbookData into a RecyclerView of cards that each show a heading and a
 * description. onCreateViewHolder inflates row_ebook_item and onBindViewHolder fills the text for
 * the row at a position. Tapping a card starts an activity with an Intent that carries that item's
 * concat value as a PDF link, then plays a transition animation.
 */
package com.allelin.myapp.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.allelin.myapp.R
import com.allelin.myapp.pojos.EbookData

import maes.tech.intentanim.CustomIntent

class EbookAdapter(
    var context: Context,
    var ebookList: List<EbookData>
) :
    RecyclerView.Adapter<EbookAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tv_heading = itemView.findViewById<TextView>(R.id.tv_heading)
        val tv_description = itemView.findViewById<TextView>(R.id.tv_description)
        val cv_item_ebook = itemView.findViewById<MaterialCardView>(R.id.cv_item_ebook)


    }


    /**
     * Inflates with the parent for layout params but with attachToRoot false, because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EbookAdapter.MyViewHolder {
        val inflater = LayoutInflater.from(context)

        val ebookView = inflater.inflate(R.layout.row_ebook_item, parent, false)
        return MyViewHolder(ebookView)

    }

    override fun getItemCount(): Int {
        return ebookList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val ebook = ebookList[position]

        if (ebook != null) {

            holder.tv_heading.text = ebook.headingName
            holder.tv_description.text = ebook.headingDescription

        }

        holder.cv_item_ebook.setOnClickListener {

            val intent = Intent()

            // Reads the list at the position captured when this row was bound.
            val itemBook = ebookList[position]

            if (itemBook != null) {

                intent.putExtra("Pdf_url", itemBook.concat)

                intent.setDataAndType(
                    Uri.parse("http://${itemBook.concat}"),
                    "application/pdf"
                )

            }

            context.startActivity(intent)

            CustomIntent.customType(context, "up-to-bottom")
        }


    }


}
