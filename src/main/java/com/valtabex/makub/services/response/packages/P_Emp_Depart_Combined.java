/*
 * Pairs an employee list response with a department list response in public fields that the
 * constructor sets once.
 */
package com.valtabex.makub.services.response.packages;

public class P_Emp_Depart_Combined {

    public P_Employee_List pEmployeeList;
    public P_Department_List pDepartmentList;

    public P_Emp_Depart_Combined(P_Employee_List pEmployeeList, P_Department_List pDepartmentList){
        this.pEmployeeList = pEmployeeList;
        this.pDepartmentList = pDepartmentList;
    }

}
