/*
 * Room entity that stores one company query result and is also Parcelable, so it can be passed in
 * a Bundle or Intent. The parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: id, name, code, jsonDetail, userId, time. Changing one side without the other
 * shifts every later value.
 */
package cn.meltavik.creditquery.data.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class CompanyQueryResult(): Parcelable {

    var name = ""

    var code = ""
    var userId = ""
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var jsonDetail: String? = null
    var time: Long = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // A null string read back becomes empty, which keeps the field non-null.
        name = parcel.readString() ?: ""
        code = parcel.readString() ?: ""
        jsonDetail = parcel.readString()
        userId = parcel.readString()?:""
        time = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(jsonDetail)
        parcel.writeString(userId)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyQueryResult> {
        override fun createFromParcel(parcel: Parcel): CompanyQueryResult {
            return CompanyQueryResult(parcel)
        }

        override fun newArray(size: Int): Array<CompanyQueryResult?> {
            return arrayOfNulls(size)
        }
    }

}
