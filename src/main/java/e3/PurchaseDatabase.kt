/*
 * Opens purchases.db at version 1 and creates one purchasingTable with a single integer skinID
 * column and no uniqueness rule; onUpgrade changes nothing.
 */
package e3

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The skins unlocked by a watched reward.
 */
class PurchaseDatabase(context: Context) : SQLiteOpenHelper(context, "purchases.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE purchasingTable (skinID INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
