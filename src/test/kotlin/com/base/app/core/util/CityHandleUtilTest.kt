/*
 * Pins down two CityHandleUtil rules. One is how a flight city search's JSON array becomes city
 * entries with airport children. The other is how a located address is matched against a hotel
 * city list. Each test builds its input in place and checks the fields that the pickers read, with
 * no state shared between tests.
 */
package com.base.app.core.util

import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.model.db.CityEntity
import com.google.gson.JsonParser
import com.lib.app.core.entity.MapAddressInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The city rules that the city pickers of the flight and hotel searches rest on. */
@RunWith(RobolectricTestRunner::class)
class CityHandleUtilTest {

    /** A searched city keeps its city code; its airports take their own codes, abbreviations and the Airport label. */
    @Test
    fun flightSearchResultsSplitCitiesFromTheirAirports() {
        val json = JsonParser.parseString(
            """[{"CityCode":"SHA","CityName_CN":"上海","CountryType":"国内","IsAllowSelect":false,
                 "Children":[{"CityCode":"SHA","CityName_CN":"上海","CountryType":"国内","GeoType":1,
                              "AirPortCode":"PVG","AirPortName_CN":"浦东国际机场","AirportAbbreviationName_CN":"浦东"}]},
                {"CityCode":"TYO","CityName_CN":"东京","CountryType":"国际","IsNear":true}]"""
        ).asJsonArray
        // Destructuring takes the first two entries, so the array's order decides which entry each
        // name gets, and a result with fewer than two entries throws here.
        val (shanghai, tokyo) = CityHandleUtil.handleFlightCityJSONObject(json)

        val city = shanghai.cityInfo!!
        assertEquals("SHA", city.code)
        assertFalse(city.isAirport)
        assertEquals("City", city.expand1)
        // The first city carries IsAllowSelect false and ends with selectType 1; the second,
        // without that key, ends with 0 further down.
        assertEquals(1, shanghai.selectType)
        val airport = shanghai.childCitys!!.single()
        assertEquals("PVG", airport.code)
        assertEquals("浦东", airport.displayNameCH)
        assertEquals("Airport", airport.expand1)

        // The second city's CountryType differs from the first's and it carries IsNear true; these
        // are the inputs behind nationType 2 and the Near label.
        assertEquals(2, tokyo.cityInfo!!.nationType)
        assertEquals("Near", tokyo.cityInfo!!.expand1)
        assertEquals(0, tokyo.selectType)
    }

    /**
     * Builds a list entry whose city name and city code are both the given name, which is why
     * cityId can be compared with the name below.
     */
    private fun hotelCity(name: String) = CityMultiEntity(1, name, CityEntity().apply { cityName = name; cityCode = name })

    /** The located district wins over its city; a position of 0.0 is no fix, and no match gives no city. */
    @Test
    fun theLocatedHotelCityPrefersTheDistrict() {
        val cities = listOf(hotelCity("上海"), hotelCity("浦东新区"))
        val here = MapAddressInfo(false).apply {
            cityName = "上海市"; districtName = "浦东新区"; latitude = 31.2; longitude = 121.5; detailAddress = "世纪大道"
        }
        val found = CityHandleUtil.queryHotelCity(cities, here)!!
        assertEquals("浦东新区", found.cityName)
        assertEquals(31.2, found.latitude, 0.0)
        assertEquals("世纪大道", found.address)

        // No latitude or longitude is set, so both stay 0.0 and count as no fix. The district is
        // not in the list, so the result is the city's own entry.
        val noFix = MapAddressInfo(false).apply { cityName = "上海市"; districtName = "徐汇区" }
        val byCity = CityHandleUtil.queryHotelCity(cities, noFix)!!
        assertEquals("上海", byCity.cityName)
        assertEquals(0.0, byCity.latitude, 0.0)
        assertTrue(byCity.cityId == "上海")

        assertNull(CityHandleUtil.queryHotelCity(cities, MapAddressInfo(false).apply { cityName = "北京市" }))
    }
}
