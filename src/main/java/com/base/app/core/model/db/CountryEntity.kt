/*
 * Maps a country record from JSON by its SerializedName keys and stores it as a CountryTable row.
 * It holds the nation's codes, its names in three languages, its spellings and a hot flag, and
 * picks a display name from the current language code.
 */
package com.base.app.core.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import app.util.StringUtils
import com.lib.app.core.tool.LocaleUtil
import java.io.Serializable

@Entity(tableName = "CountryTable")
class CountryEntity : Serializable {

    /**
     * Room generates keyId on insert; it is separate from the server's Id field.
     */
    @PrimaryKey(autoGenerate = true)
    var keyId = 0


    @SerializedName("SortType")
    var sortType: String? = ""
    @SerializedName("NationCode")
    var nationCode: String? = ""

    @SerializedName("NationName_CN")
    var nationName_CN: String? = ""

    @SerializedName("NationName_EN")
    var nationName_EN: String? = ""

    @SerializedName("NationName_JP")
    var nationName_JP: String? = ""

    @SerializedName("NationDistCode")
    var nationDistCode: String? = ""

    @SerializedName("NationSpellShort")
    var nationSpellShort: String? = ""


    @SerializedName("NationSpell")
    var nationSpell: String? = ""

    /**
     * The JvmName annotations keep the accessors as getIsHot and setIsHot instead of Kotlin's
     * default isHot and setHot.
     */
    @SerializedName("IsHot")
    @get:JvmName("getIsHot") @set:JvmName("setIsHot")
    var isHot = false

    @SerializedName("Id")
    var id: String? = ""

    // Language code 5 prefers the Japanese name, 2 and 5 fall back to the English one, otherwise Chinese
    val nationName: String?
        get() {
            val languageCode = LocaleUtil.getLanguageCode()
            // For example, code 5 with an empty Japanese name and a set English name gives
            // English, and code 2 with an empty English name gives the Chinese name, which may
            // itself be empty or null.
            return if (languageCode == 5 && StringUtils.isNotEmpty(nationName_JP)) nationName_JP
            else if ((languageCode == 2 || languageCode == 5) && StringUtils.isNotEmpty(nationName_EN)) nationName_EN
            else nationName_CN
        }


}
