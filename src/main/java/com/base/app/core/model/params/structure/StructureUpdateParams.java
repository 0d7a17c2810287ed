/*
 * Carries one permission change for a structure node, starting from a StructureQueryParams whose
 * employee ID, permission type and both type fields it copies. setUpdateCondition reads the active
 * type the same way the query class does. It then puts a single bean for the given StructureEntity
 * into one of three lists, with operator type 1 for checked and 0 for unchecked. The other two
 * lists stay null unless they are set directly.
 */
package com.base.app.core.model.params.structure;

import com.base.app.core.model.entity.structure.StructureEntity;

import java.util.ArrayList;
import java.util.List;

public class StructureUpdateParams {
    private int PermissionType;
    private String EmployeeUpId;
    private int QueryType;
    private List<UnderCoverPermissionsBean> UnderCoverPermissions;
    private List<DptPermissionsBean> DptPermissions;
    private int BookType;
    private List<UpPermissionsBean> UpPermissions;


    /**
     * A null source leaves null strings and 0 ints. getViewOrBookType then returns BookType 0, so
     * setUpdateCondition adds nothing.
     */
    public StructureUpdateParams(StructureQueryParams containUnderCoverCostParams) {
        if (containUnderCoverCostParams != null) {
            EmployeeUpId = containUnderCoverCostParams.getEmployeeUpId();
            PermissionType = containUnderCoverCostParams.getPermissionType();
            QueryType = containUnderCoverCostParams.getQueryType();
            BookType = containUnderCoverCostParams.getBookType();
        }
    }

    /**
     * PermissionType 1 selects QueryType, and every other value selects BookType. Example:
     * PermissionType 2 with BookType 5 returns 5.
     */
    public int getViewOrBookType() {
        return PermissionType == 1 ? QueryType : BookType;
    }

    /**
     * @param isCheck 是否选中
     */
    public void setUpdateCondition(boolean isCheck, StructureEntity structureEntity) {
        // Each call replaces the chosen list with a fresh one holding one bean, so a second call
        // keeps only the last entity, and the other lists are left as they were. Example: type 4
        // with isCheck true gives DptPermissions one bean holding the entity's ID, name and parent
        // ID with OperatorType 1. Types other than 2, 4 and 5 change nothing.
        int bookOrViewType = getViewOrBookType();
        if (bookOrViewType == 4) {
            DptPermissions = new ArrayList();
            DptPermissions.add(new DptPermissionsBean(structureEntity, isCheck ? 1 : 0));
        } else if (bookOrViewType == 5) {
            UnderCoverPermissions = new ArrayList<>();
            UnderCoverPermissions.add(new UnderCoverPermissionsBean(structureEntity, isCheck ? 1 : 0));
        } else if (bookOrViewType == 2){
            UpPermissions = new ArrayList<>();
            UpPermissions.add(new UpPermissionsBean(structureEntity, isCheck ? 1 : 0));
        }
    }

    public int getBookType() {
        return BookType;
    }

    public void setBookType(int bookType) {
        BookType = bookType;
    }

    public String getEmployeeUpId() {
        return EmployeeUpId;
    }

    public void setEmployeeUpId(String employeeUpId) {
        EmployeeUpId = employeeUpId;
    }

    public int getPermissionType() {
        return PermissionType;
    }

    public void setPermissionType(int permissionType) {
        PermissionType = permissionType;
    }

    public int getQueryType() {
        return QueryType;
    }

    public void setQueryType(int queryType) {
        QueryType = queryType;
    }

    public List<DptPermissionsBean> getDptPermissions() {
        return DptPermissions;
    }

    public void setDptPermissions(List<DptPermissionsBean> dptPermissions) {
        DptPermissions = dptPermissions;
    }

    public List<UnderCoverPermissionsBean> getUnderCoverPermissions() {
        return UnderCoverPermissions;
    }

    public void setUnderCoverPermissions(List<UnderCoverPermissionsBean> underCoverPermissions) {
        UnderCoverPermissions = underCoverPermissions;
    }

    public List<UpPermissionsBean> getUpPermissions() {
        return UpPermissions;
    }

    public void setUpPermissions(List<UpPermissionsBean> upPermissions) {
        UpPermissions = upPermissions;
    }

    /**
     * Department entry holding the entity's ID, name and parent ID plus the operator type. With a
     * null entity only the operator type is set, because that assignment sits outside the null
     * check.
     */
    public static class DptPermissionsBean {
        private String DptId;
        private String DptName;
        private int OperatorType;
        private String ParentId;

        public DptPermissionsBean(StructureEntity structureEntity, int operatorType) {
            if (structureEntity != null) {
                DptId = structureEntity.getId();
                DptName = structureEntity.getName();
                ParentId = structureEntity.getParentId();
            }
            OperatorType = operatorType;
        }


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

        public int getOperatorType() {
            return OperatorType;
        }

        public void setOperatorType(int OperatorType) {
            this.OperatorType = OperatorType;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }
    }

    /**
     * Under-cover entry that takes only the ID and name from the entity, with no parent ID, plus
     * the operator type.
     */
    public static class UnderCoverPermissionsBean {
        private int OperatorType;
        private String UnderCoverId;
        private String UnderCoverName;

        public UnderCoverPermissionsBean(StructureEntity structureEntity, int operatorType) {
            if (structureEntity != null) {
                UnderCoverId = structureEntity.getId();
                UnderCoverName = structureEntity.getName();
            }
            OperatorType = operatorType;
        }


        public int getOperatorType() {
            return OperatorType;
        }

        public void setOperatorType(int OperatorType) {
            this.OperatorType = OperatorType;
        }

        public String getUnderCoverId() {
            return UnderCoverId;
        }

        public void setUnderCoverId(String UnderCoverId) {
            this.UnderCoverId = UnderCoverId;
        }

        public String getUnderCoverName() {
            return UnderCoverName;
        }

        public void setUnderCoverName(String UnderCoverName) {
            this.UnderCoverName = UnderCoverName;
        }
    }

    /**
     * Person entry that maps the entity's ID to UpId and its name to Name; the operator type is
     * kept even for a null entity.
     */
    public static class UpPermissionsBean {
        private String Name;
        private int OperatorType;
        private String UpId;

        public UpPermissionsBean(StructureEntity structureEntity, int operatorType) {
            if (structureEntity != null) {
                Name = structureEntity.getName();
                UpId = structureEntity.getId();
            }
            OperatorType = operatorType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getOperatorType() {
            return OperatorType;
        }

        public void setOperatorType(int OperatorType) {
            this.OperatorType = OperatorType;
        }

        public String getUpId() {
            return UpId;
        }

        public void setUpId(String UpId) {
            this.UpId = UpId;
        }
    }
}
