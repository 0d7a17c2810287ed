/*
 * Holds the parameters for a structure lookup, in which one of two int fields is the active type:
 * PermissionType 1 selects QueryType, and any other value selects BookType. The constructors fill
 * the employee ID and the type fields, either from a view-or-book entity or by copying another
 * instance. setSearchKey then reads the active type and fills at most one of three condition
 * beans. For that reason it must run after PermissionType and the matching type field are set.
 */
package com.base.app.core.model.params.structure;

import com.base.app.core.model.entity.structure.ViewOrBookEntity;

public class StructureQueryParams {
    private int PermissionType;
    private String EmployeeUpId;
    private DptConditionBean DptCondition;
    private BuConditionBean BuCondition;
    private PersonConditionBean PersonCondition;
    private int BookType;
    private int PageNum;
    private int QueryType;
    private boolean OnlySelected;

    public StructureQueryParams(String employeeUpId, int permissionType, ViewOrBookEntity viewOrBookEntity) {
        EmployeeUpId = employeeUpId;
        PermissionType = permissionType;
        // With permission type 1 the entity's type goes into QueryType, and with 2 it goes into
        // BookType. Any other permission type, or a null entity, leaves both at 0.
        if (PermissionType == 1 && viewOrBookEntity != null) QueryType = viewOrBookEntity.getType();
        if (PermissionType == 2 && viewOrBookEntity != null) BookType = viewOrBookEntity.getType();
    }

    /**
     * Copies only the employee ID, the permission type and both type fields. The condition beans,
     * page number and OnlySelected keep their defaults (null, 0, false), and a null source leaves
     * every field at its default.
     */
    public StructureQueryParams(StructureQueryParams containUnderCoverCostParams) {
        if (containUnderCoverCostParams != null) {
            EmployeeUpId = containUnderCoverCostParams.getEmployeeUpId();
            PermissionType = containUnderCoverCostParams.getPermissionType();
            QueryType = containUnderCoverCostParams.getQueryType();
            BookType = containUnderCoverCostParams.getBookType();
        }
    }

    /**
     * Example: PermissionType 1 with QueryType 4 returns 4. PermissionType 2, 0 or any other value
     * returns BookType instead.
     */
    public int getViewOrBookType() {
        return PermissionType == 1 ? QueryType : BookType;
    }

    /**
     * Type 4 builds a department condition with upId as the parent ID and searchKey as the name.
     * Type 5 builds a name condition in BuCondition, and type 2 builds a person condition by user
     * name. Any other type sets nothing, upId is used only for type 4, and conditions set by
     * earlier calls are not cleared.
     */
    public void setSearchKey(String upId, String searchKey) {
        int bookOrViewType = getViewOrBookType();
        if (bookOrViewType == 4) {
            DptCondition = new DptConditionBean(upId, searchKey);
        } else if (bookOrViewType == 5) {
            BuCondition = new BuConditionBean(searchKey);
        } else if (bookOrViewType == 2) {
            PersonCondition = new PersonConditionBean(searchKey);;
        }

    }

    public int getBookType() {
        return BookType;
    }

    public void setBookType(int bookType) {
        BookType = bookType;
    }

    public BuConditionBean getBuCondition() {
        return BuCondition;
    }

    public void setBuCondition(BuConditionBean buCondition) {
        BuCondition = buCondition;
    }

    public DptConditionBean getDptCondition() {
        return DptCondition;
    }

    public void setDptCondition(DptConditionBean dptCondition) {
        DptCondition = dptCondition;
    }

    public String getEmployeeUpId() {
        return EmployeeUpId;
    }

    public void setEmployeeUpId(String employeeUpId) {
        EmployeeUpId = employeeUpId;
    }

    public boolean isOnlySelected() {
        return OnlySelected;
    }

    public void setOnlySelected(boolean onlySelected) {
        OnlySelected = onlySelected;
    }

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public int getPermissionType() {
        return PermissionType;
    }

    public void setPermissionType(int permissionType) {
        PermissionType = permissionType;
    }

    public PersonConditionBean getPersonCondition() {
        return PersonCondition;
    }

    public void setPersonCondition(PersonConditionBean personCondition) {
        PersonCondition = personCondition;
    }

    public int getQueryType() {
        return QueryType;
    }

    public void setQueryType(int queryType) {
        QueryType = queryType;
    }

    /**
     * Department filter; the constructor takes the parent department ID first and the department
     * name second, the reverse of the field order.
     */
    public static class DptConditionBean {
        public DptConditionBean(String parentDptId, String dptName) {
            ParentDptId = parentDptId;
            DptName = dptName;
        }

        private String DptName;
        private String ParentDptId;

        public String getDptName() {
            return DptName;
        }

        public void setDptName(String dptName) {
            DptName = dptName;
        }

        public String getParentDptId() {
            return ParentDptId;
        }

        public void setParentDptId(String parentDptId) {
            ParentDptId = parentDptId;
        }
    }

    public static class BuConditionBean {
        private String UnderCoverName;

        public BuConditionBean(String underCoverName) {
            UnderCoverName = underCoverName;
        }

        public String getUnderCoverName() {
            return UnderCoverName;
        }

        public void setUnderCoverName(String underCoverName) {
            UnderCoverName = underCoverName;
        }
    }

    public static class PersonConditionBean {
        private String UserName;

        public PersonConditionBean(String userName) {
            UserName = userName;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }
    }

}
