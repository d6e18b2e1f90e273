/*
 * Records in private SharedPreferences which item ids the user has accepted: the id's text is the
 * key, true is stored, and an id never set reads as false.
 */
package pacs.app.galmenix.com.item.vm

import android.content.Context

class AuthData {
    companion object{
        private const val AUTH_DATA = "hh.item.auth.data"
        fun isAuth(context: Context,id: Long) : Boolean{
            return context.getSharedPreferences(AUTH_DATA,Context.MODE_PRIVATE).getBoolean(id.toString(),false)
        }

        fun setAuth(context: Context,id: Long){
            context.getSharedPreferences(AUTH_DATA,Context.MODE_PRIVATE).edit().putBoolean(id.toString(),true).apply()
        }
    }
}
