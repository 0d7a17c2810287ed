/*
 * Holds one page of structure data (departments, persons and UnderCovers, with paging counts)
 * together with the query and book permission blocks, and converts them into display entities.
 * getStructureList maps one of the three raw lists to StructureEntity items chosen by a type code.
 * getPermissionList builds ViewOrBookEntity options from either permission block. Both permission
 * builders take the business unit name, which is held in a separate field. Call
 * setBusinessUnitName before getPermissionList, or null is passed for the type-5 option.
 */
package com.base.app.core.model.entity.structure;

import com.base.app.core.R;
import com.custom.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class StructureResult{

    private int CurrPage;
    private QueryPermissionBean QueryPermission;
    private int TotalCount;
    private int TotalPage;
    /**
     * These three lists may be null; their getters return them as they are, and getStructureList
     * checks each one before reading it.
     */
    private List<DptsBean> Dpts;
    private List<PersonsBean> Persons;
    private List<UnderCoversBean> UnderCovers;
    private BookPermissionBean BookPermission;

    public BookPermissionBean getBookPermission() {
        return BookPermission;
    }

    public void setBookPermission(BookPermissionBean bookPermission) {
        BookPermission = bookPermission;
    }

    public int getCurrPage() {
        return CurrPage;
    }

    public void setCurrPage(int CurrPage) {
        this.CurrPage = CurrPage;
    }

    public QueryPermissionBean getQueryPermission() {
        return QueryPermission;
    }

    public void setQueryPermission(QueryPermissionBean QueryPermission) {
        this.QueryPermission = QueryPermission;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(int TotalPage) {
        this.TotalPage = TotalPage;
    }

    public List<DptsBean> getDpts() {
        return Dpts;
    }

    public void setDpts(List<DptsBean> Dpts) {
        this.Dpts = Dpts;
    }

    public List<PersonsBean> getPersons() {
        return Persons;
    }

    public void setPersons(List<PersonsBean> Persons) {
        this.Persons = Persons;
    }

    public List<UnderCoversBean> getUnderCovers() {
        return UnderCovers;
    }

    public void setUnderCovers(List<UnderCoversBean> underCovers) {
        UnderCovers = underCovers;
    }

    /**
     * HasBookPermissionNum is one count shared by every option built here that shows a count, not
     * a value held per option.
     */
    public static class BookPermissionBean {

        private int HasBookPermissionNum;
        private List<BookPermissionsBean> BookPermissions;

        public int getHasBookPermissionNum() {
            return HasBookPermissionNum;
        }

        public void setHasBookPermissionNum(int HasBookPermissionNum) {
            this.HasBookPermissionNum = HasBookPermissionNum;
        }

        public List<BookPermissionsBean> getBookPermissions() {
            return BookPermissions;
        }

        public void setBookPermissions(List<BookPermissionsBean> BookPermissions) {
            this.BookPermissions = BookPermissions;
        }

        /**
         * Builds one option for each entry whose Permission code is 1 to 5, in the order the
         * entries arrive. Other codes are skipped, and a null or empty list gives an empty result.
         * The checks are separate ifs, but each entry matches at most one code, so duplicate codes
         * in the input give duplicate options.
         */
        public List<ViewOrBookEntity> getPermissionList(String buName) {
            List<ViewOrBookEntity> list = new ArrayList<>();
            if (BookPermissions != null && BookPermissions.size() > 0) {
                for (int i = 0; i < BookPermissions.size(); i++) {
                    BookPermissionsBean permissionsBean = BookPermissions.get(i);
                    // Any non-zero SelectStatus counts as selected. For example, with
                    // HasBookPermissionNum 7, a selected type-4 entry gets hasNum 7 and an
                    // unselected one gets 0.
                    boolean isSelect = permissionsBean.SelectStatus != 0;
                    int hasNum = isSelect ? HasBookPermissionNum : 0;

                    /**3（全员）、1（仅自己）、5（跨事业单位的部分员工）、2（所有员工中的部分员工）、4（整个部门）*/
                    if (permissionsBean.getPermission() ==  3) {
                        // Types 3 and 1 use the four-argument constructor, so their title is null
                        // and hasNum is always 0, and getSelectDesc returns an empty string for
                        // them.
                        list.add(new ViewOrBookEntity(3, ResUtils.getStr(R.string.BookAllStaff), isSelect, 0));
                    }
                    if (permissionsBean.getPermission() ==  5) {
                        // buName is both the title and the value formatted into the name, so a
                        // null buName reaches both places.
                        list.add(new ViewOrBookEntity(5, buName, ResUtils.getStrX(R.string.BookDesignated_x, buName), isSelect, hasNum));
                    }
                    if (permissionsBean.getPermission() ==  4) {
                        // Types 4 and 2 get fixed resource titles, which getSelectDesc later
                        // combines with hasNum.
                        list.add(new ViewOrBookEntity(4, ResUtils.getStr(R.string.Department), ResUtils.getStr(R.string.BookDesignatedDepart), isSelect, hasNum));
                    }
                    if (permissionsBean.getPermission() ==  2) {
                        list.add(new ViewOrBookEntity(2, ResUtils.getStr(R.string.Staff), ResUtils.getStr(R.string.BookDesignatedStaff), isSelect, hasNum));
                    }
                    if (permissionsBean.getPermission() ==  1) {
                        list.add(new ViewOrBookEntity(1, ResUtils.getStr(R.string.BookOnlySelf), isSelect, 0));
                    }
                }
            }
            return list;
        }

        public static class BookPermissionsBean {

            private int Permission;
            private int SelectStatus;
            private String UpPermissionType;

            public int getPermission() {
                return Permission;
            }

            public void setPermission(int Permission) {
                this.Permission = Permission;
            }

            public int getSelectStatus() {
                return SelectStatus;
            }

            public void setSelectStatus(int SelectStatus) {
                this.SelectStatus = SelectStatus;
            }

            public String getUpPermissionType() {
                return UpPermissionType;
            }

            public void setUpPermissionType(String UpPermissionType) {
                this.UpPermissionType = UpPermissionType;
            }
        }
    }

    /**
     * Mirrors BookPermissionBean field for field but uses the View strings. The two builders
     * repeat the same code mapping, so a change to one does not carry over to the other.
     */
    public static class QueryPermissionBean {

        private int HasQueryPermissionNum;
        private List<QueryPermissionsBean> QueryPermissions;

        public int getHasQueryPermissionNum() {
            return HasQueryPermissionNum;
        }

        public void setHasQueryPermissionNum(int HasQueryPermissionNum) {
            this.HasQueryPermissionNum = HasQueryPermissionNum;
        }

        public List<QueryPermissionsBean> getQueryPermissions() {
            return QueryPermissions;
        }

        public void setQueryPermissions(List<QueryPermissionsBean> QueryPermissions) {
            this.QueryPermissions = QueryPermissions;
        }

        /**
         * Same mapping as the book builder: each code from 1 to 5 gives one option, in input
         * order; other codes are dropped; null or empty input gives an empty list.
         */
        public List<ViewOrBookEntity> getPermissionList(String buName) {
            List<ViewOrBookEntity> list = new ArrayList<>();
            if (QueryPermissions != null && QueryPermissions.size() > 0) {
                for (int i = 0; i < QueryPermissions.size(); i++) {
                    QueryPermissionsBean permissionsBean = QueryPermissions.get(i);
                    boolean isSelect = permissionsBean.getSelectStatus() != 0;
                    // For example, with HasQueryPermissionNum 4, a selected type-2 entry shows 4,
                    // while an unselected one, and types 3 and 1 in all cases, get 0.
                    int hasNum = isSelect ? HasQueryPermissionNum : 0;

                    /**3（全员）、1（仅自己）、5（跨事业单位的部分员工）、2（所有员工中的部分员工）、4（整个部门）*/
                    if (permissionsBean.getPermission() ==  3) {
                        list.add(new ViewOrBookEntity(3, ResUtils.getStr(R.string.ViewAllStaff), isSelect, 0));
                    }
                    if (permissionsBean.getPermission() ==  5) {
                        // buName serves as both the title and the formatted name of the type-5
                        // option.
                        list.add(new ViewOrBookEntity(5, buName, ResUtils.getStrX(R.string.ViewDesignated_x, buName), isSelect, hasNum));
                    }
                    if (permissionsBean.getPermission() ==  4) {
                        list.add(new ViewOrBookEntity(4, ResUtils.getStr(R.string.Department), ResUtils.getStr(R.string.ViewDesignatedDepart), isSelect, hasNum));
                    }
                    if (permissionsBean.getPermission() ==  2) {
                        list.add(new ViewOrBookEntity(2, ResUtils.getStr(R.string.Staff), ResUtils.getStr(R.string.ViewDesignatedStaff), isSelect, hasNum));
                    }
                    if (permissionsBean.getPermission() ==  1) {
                        list.add(new ViewOrBookEntity(1, ResUtils.getStr(R.string.ViewOnlySelf), isSelect, 0));
                    }
                }
            }
            return list;
        }

        public static class QueryPermissionsBean {

            private int Permission;
            private int SelectStatus;
            private String UpPermissionType;

            public int getPermission() {
                return Permission;
            }

            public void setPermission(int Permission) {
                this.Permission = Permission;
            }

            public int getSelectStatus() {
                return SelectStatus;
            }

            public void setSelectStatus(int SelectStatus) {
                this.SelectStatus = SelectStatus;
            }

            public String getUpPermissionType() {
                return UpPermissionType;
            }

            public void setUpPermissionType(String UpPermissionType) {
                this.UpPermissionType = UpPermissionType;
            }
        }
    }

    // type: 4 departments, 5 under-covers, 2 persons
    public List<StructureEntity> getStructureList(int type) {
        // Returns a new list on each call. Any type other than 4, 5 or 2, or a null or empty
        // source list, gives an empty list. The codes are the same numbers that getPermissionList
        // gives the options that carry a count.
        List<StructureEntity> list = new ArrayList<>();
        if (type == 4) {
            if (getDpts() != null && getDpts().size() > 0) {
                StructureEntity entity;
                for (int i = 0; i < getDpts().size(); i++) {
                    DptsBean dptsBean = getDpts().get(i);
                    // Only department items carry the parent ID and the has-children flag. The
                    // other two branches use the three-argument constructor.
                    entity = new StructureEntity(dptsBean.getParentDptId(), dptsBean.isHasChilds(), dptsBean.getDptId(), dptsBean.getDptName(), dptsBean.getSelectStatus());
                    list.add(entity);
                }
            }
        } else if (type == 5) {
            if (getUnderCovers() != null && getUnderCovers().size() > 0) {
                StructureEntity entity;
                for (int i = 0; i < getUnderCovers().size(); i++) {
                    UnderCoversBean underCoversBean = getUnderCovers().get(i);
                    // UnderCoverId becomes the item ID and UnderCover its name; SelectStatus
                    // passes through unchanged.
                    entity = new StructureEntity(underCoversBean.getUnderCoverId(), underCoversBean.getUnderCover(), underCoversBean.getSelectStatus());
                    list.add(entity);
                }
            }
        } else if (type == 2) {
            if (getPersons() != null && getPersons().size() > 0) {
                StructureEntity entity;
                for (int i = 0; i < getPersons().size(); i++) {
                    PersonsBean personsBean = getPersons().get(i);
                    // UpId becomes the item ID and UserName its name; SelectStatus passes through
                    // as the raw int.
                    entity = new StructureEntity(personsBean.getUpId(), personsBean.getUserName(), personsBean.getSelectStatus());
                    list.add(entity);
                }
            }
        }
        return list;
    }

    /**
     * Type 1 reads the query block and type 2 the book block. A missing block or any other type
     * returns a new empty list, so callers never get null.
     */
    public List<ViewOrBookEntity> getPermissionList(int type) {
        if (type == 1) {
            // For example, type 1 with query entries coded 3 and 5 gives two options: the
            // ViewAllStaff one and a type-5 one titled with the business unit name.
            return getQueryPermission() != null ? getQueryPermission().getPermissionList(getBusinessUnitName()) : new ArrayList<>();
        } else if (type == 2) {
            return getBookPermission() != null ? getBookPermission().getPermissionList(getBusinessUnitName()) : new ArrayList<>();
        }
        return new ArrayList<>();
    }


    /**
     * Set only through setBusinessUnitName and read only by getPermissionList, which passes it on
     * as buName.
     */
    private String businessUnitName;

    public String getBusinessUnitName() {
        return businessUnitName;
    }

    public void setBusinessUnitName(String businessUnitName) {
        this.businessUnitName = businessUnitName;
    }

    /**
     * One department row; its SelectStatus int is not read here but handed on to StructureEntity.
     */
    public static class DptsBean {

        private String DptId;
        private String DptName;
        private boolean HasChilds;
        private String ParentDptId;
        private int SelectStatus;

        public String getDptId() {
            return DptId;
        }

        public void setDptId(String DptId) {
            this.DptId = DptId;
        }

        public String getDptName() {
            return DptName;
        }

        public void setDptName(String DptName) {
            this.DptName = DptName;
        }

        public boolean isHasChilds() {
            return HasChilds;
        }

        public void setHasChilds(boolean HasChilds) {
            this.HasChilds = HasChilds;
        }

        public String getParentDptId() {
            return ParentDptId;
        }

        public void setParentDptId(String ParentDptId) {
            this.ParentDptId = ParentDptId;
        }

        public int getSelectStatus() {
            return SelectStatus;
        }

        public void setSelectStatus(int SelectStatus) {
            this.SelectStatus = SelectStatus;
        }
    }

    /**
     * One person row, mapped by getStructureList with type 2.
     */
    public static class PersonsBean {

        private int SelectStatus;
        private String UpId;
        private String UserName;

        public int getSelectStatus() {
            return SelectStatus;
        }

        public void setSelectStatus(int SelectStatus) {
            this.SelectStatus = SelectStatus;
        }

        public String getUpId() {
            return UpId;
        }

        public void setUpId(String UpId) {
            this.UpId = UpId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

    }

    /**
     * One UnderCovers row, mapped by getStructureList with type 5.
     */
    public static class UnderCoversBean {

        private int SelectStatus;
        private String UnderCover;
        private String UnderCoverId;

        public int getSelectStatus() {
            return SelectStatus;
        }

        public void setSelectStatus(int SelectStatus) {
            this.SelectStatus = SelectStatus;
        }

        public String getUnderCover() {
            return UnderCover;
        }

        public void setUnderCover(String UnderCover) {
            this.UnderCover = UnderCover;
        }

        public String getUnderCoverId() {
            return UnderCoverId;
        }

        public void setUnderCoverId(String UnderCoverId) {
            this.UnderCoverId = UnderCoverId;
        }
    }
}
