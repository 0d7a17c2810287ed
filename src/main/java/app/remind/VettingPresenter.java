package app.remind;

/**
 * Presenter side of the order-detail screens that show vetting: the base order-detail screen asks
 * it to load the page's first data once its views are set up.
 */
public interface VettingPresenter {
	void loadInitData();
}
