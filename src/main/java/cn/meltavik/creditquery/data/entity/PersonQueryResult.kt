/*
 * Room entity that stores one person query result and is Parcelable, so it can be passed between
 * Android components. writeToParcel writes id, name, phone, idCard, jsonDetail, userId and time,
 * and the parcel constructor must read them back in that same order because a parcel holds no
 * field names.
 */
package cn.meltavik.creditquery.data.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PersonQueryResult() : Parcelable {
    var name = ""
    var phone = ""
    var idCard = ""
    var userId = ""
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    /**
     * Unlike the other strings this field is nullable, so it is the only one read back without an
     * empty-string fallback.
     */
    var jsonDetail: String? = null
    var time: Long = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString() ?: ""
        phone = parcel.readString() ?: ""
        idCard = parcel.readString() ?: ""
        jsonDetail = parcel.readString()
        userId = parcel.readString()?:""
        time = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(idCard)
        parcel.writeString(jsonDetail)
        parcel.writeString(userId)
        parcel.writeLong(time)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonQueryResult> {
        override fun createFromParcel(parcel: Parcel): PersonQueryResult {
            return PersonQueryResult(parcel)
        }

        override fun newArray(size: Int): Array<PersonQueryResult?> {
            return arrayOfNulls(size)
        }
    }

}
