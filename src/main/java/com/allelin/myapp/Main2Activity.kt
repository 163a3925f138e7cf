/*
 * Shows the activity_main2 layout. onCreate calls the superclass first, as an activity must, then
 * sets the content view and does nothing else.
 */
package com.allelin.myapp

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.allelin.myapp.helper.realmdb.AgentRealmObject
import com.allelin.myapp.helper.realmdb.RealmHelper
import com.allelin.myapp.utils.Util

import java.util.ArrayList

class Main2Activity : AppCompatActivity() {

    var agent_mobile : Long?=0
    var agent_name : String?=null
    /**
     * Marked lateinit, so any read before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var realmHelper: RealmHelper
    private lateinit var util: Util
    private var data_agent : ArrayList<AgentRealmObject> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)
    }


}
