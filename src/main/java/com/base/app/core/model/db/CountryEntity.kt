package com.base.app.core.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.StringUtils
import com.lib.app.core.tool.LocaleUtil
import java.io.Serializable

@Entity(tableName = "CountryTable")
class CountryEntity : Serializable {

    /**
     * Room assigns keyId on insert. 0 marks a row not yet stored.
     */
    @PrimaryKey(autoGenerate = true)
    var keyId = 0


    var SortType: String? = ""
    var NationCode: String? = ""

    var NationName_CN: String? = ""

    var NationName_EN: String? = ""

    var NationName_JP: String? = ""

    var NationDistCode: String? = ""

    var NationSpellShort: String? = ""


    var NationSpell: String? = ""

    var IsHot = false

    var Id: String? = ""

    // Language code 5 prefers the Japanese name, 2 and 5 fall back to the English one, otherwise Chinese
    val NationName: String?
        get() {
            // The language code is read on every access, so the name follows locale changes
            // without reloading the row.
            val languageCode = LocaleUtil.getLanguageCode()
            // An empty Japanese name under code 5 falls through to English, then to Chinese.
            return if (languageCode == 5 && StringUtils.isNotEmpty(NationName_JP)) NationName_JP
            else if ((languageCode == 2 || languageCode == 5) && StringUtils.isNotEmpty(NationName_EN)) NationName_EN
            else NationName_CN
        }


}
