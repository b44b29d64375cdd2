/*
 * Describes a branch bank by branch name and branch code, plus a bank code.
 */
package com.baidu.waimai.balance.ui.model;

public class BranchBankItemModel {
    public String getBankCode() {
        return bank_code;
    }

    private String branch_name, branch_code, bank_code;
    
    /**
     * Sets only the branch name and code; bank_code stays null for items built here.
     */
    public BranchBankItemModel(String branchName, String branchId) {
        this.branch_name = branchName;
        this.branch_code = branchId;
    }
    
    public String getBranchBankName() {
        return branch_name;
    }

    public String getBranchBankId() {
        return branch_code;
    }
}
