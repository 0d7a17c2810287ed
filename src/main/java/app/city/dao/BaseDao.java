/*
 * Abstract data-source base that hands out one shared immutable empty list.
 */
package app.city.dao;

import java.util.Collections;
import java.util.List;

public abstract class BaseDao implements BaseDataSource {

    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }
}
