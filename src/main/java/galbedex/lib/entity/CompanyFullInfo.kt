/*
 * Models the result of the company/full-info request made by MKMPApi.queryCompanyFullInfo: one
 * BaseDTO of core fields plus optional lists of partners, employees, changes, branches and
 * exceptions. The lists are nullable, so a missing section reads as null rather than as an empty
 * list, and callers need to check for both.
 */
package galbedex.lib.entity

class CompanyFullInfo {
    /**
     * Starts as an empty BaseDTO, and that instance stays in place when the JSON has no base key.
     */
    var base: BaseDTO = BaseDTO()
    var partners: MutableList<PartnersDTO>? = null
    var employees: MutableList<EmployeesDTO>? = null
    var changes: MutableList<ChangesDTO>? = null
    var branches: MutableList<BranchesDTO>? = null
    var exceptions: MutableList<ExceptionsDTO>? = null

    class BaseDTO {
        /**
         * companyName, creditNo and companyStatus default to empty strings rather than null,
         * unlike the other BaseDTO fields.
         */
        var companyName: String = ""
        var creditNo: String = ""
        var companyStatus: String = ""
        var establishDate: String? = null
        var companyType: String? = null
        var companyCode: String? = null
        var authority: String? = null
        var companyAddress: String? = null
        var businessScope: String? = null
        var capital: String? = null
        var legalPerson: String? = null
    }

    class PartnersDTO {
        var stockName: String? = null
        var stockType: String? = null
        var stockCapital: String? = null
        var stockRealCapital: String? = null
        var stockPercent: String? = null
    }

    class EmployeesDTO {
        var name: String? = null
        var title: String? = null
    }

    class ChangesDTO {
        var changeItem: String? = null
        var changeDate: String? = null
        var beforeContent: String? = null
        var afterContent: String? = null
    }

    class BranchesDTO {
        var companyName: String? = null
        var creditNo: String? = null
        var legalPerson: String? = null
        var companyStatus: String? = null
    }

    class ExceptionsDTO {
        var inReason: String? = null
        var inDate: String? = null
        var outReason: String? = null
        var outDate: String? = null
        var authority: String? = null
    }
}
