/*
 * One case record in PersonalCreditCaseVO.caseList from the personal-credit/query request; every
 * field, age and dates included, is kept as a nullable string.
 */
package galbedex.lib.entity

/**
 * 失信被执行人案件
 */
class PersonalCreditCase {
    var iname: String? = null
    var cardNum: String? = null
    var sexname: String? = null
    var age: String? = null
    var caseCode: String? = null
    var courtName: String? = null
    var areaName: String? = null
    var gistId: String? = null
    var gistUnit: String? = null
    var regDate: String? = null
    var publishDate: String? = null
    var duty: String? = null
    var performance: String? = null
    var disruptTypeName: String? = null
}
