/*
 * Holds one ebook list entry as a plain Gson-mapped value. Each property is bound to its JSON key
 * by @SerializedName, so the Kotlin name can differ from the key. No field is parsed, checked or
 * converted after reading.
 */
package com.allelin.myapp.pojos

import com.google.gson.annotations.SerializedName

/**
 * Date fields such as articleDate, edate, enddate and publishdate stay raw strings as sent, so
 * they must be parsed before any comparison or formatting. Equality and copy come from the data
 * class.
 */
data class EbookData(
    @SerializedName("action")
    val action: Int,
    @SerializedName("article_date")
    val articleDate: String,
    @SerializedName("article_source")
    val articleSource: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("content_status")
    val contentStatus: String,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("demo_version")
    val demoVersion: String,
    @SerializedName("edate")
    val edate: String,
    @SerializedName("enddate")
    val enddate: String,
    @SerializedName("eventid")
    val eventid: Int,
    @SerializedName("file_type")
    val fileType: String,
    @SerializedName("heading_description")
    val headingDescription: String,
    @SerializedName("heading_name")
    val headingName: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("license_version")
    val licenseVersion: String,
    @SerializedName("parent_id")
    val parentId: Int,
    @SerializedName("publishdate")
    val publishdate: String,
    @SerializedName("concat")
    val concat: String,
    @SerializedName("sub_menu_id")
    val subMenuId: Int
)
