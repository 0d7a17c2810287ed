package callback

/**
 * Told the traveler-section title for a business type; booking pages implement it and the
 * guest/traveler select views call it.
 */
interface TravelerTitleListener {
    fun onTravelerTitleResult(businessType: Int, travelerTitle: String?)
}
