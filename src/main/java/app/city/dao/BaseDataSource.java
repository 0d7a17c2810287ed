package app.city.dao;

/**
 * The data source that BaseDao implements and that AppDataBase_Impl names
 * beside the other DAO types. Nothing calls a member on it.
 */
public interface BaseDataSource {
}
