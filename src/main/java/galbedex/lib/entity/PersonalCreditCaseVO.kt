/*
 * Result of personal-credit/query: the case list plus a session string, the value that
 * reportSession posts.
 */
package galbedex.lib.entity

class PersonalCreditCaseVO {
    var caseList: List<PersonalCreditCase>? = null
    var session: String? = null
}
