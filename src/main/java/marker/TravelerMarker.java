package marker;

/**
 * Marker type that tells the RankTravelerParams.TravelerParams constructor overloads apart; it
 * carries nothing and callers pass null.
 */
public final class TravelerMarker {
    private TravelerMarker() {
    }
}
