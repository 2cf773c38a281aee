/*
 * Empty types used as data type arguments in Resps, carrying no fields.
 */
package galbedex.lib.entity

class ActualGoods

class RefundRequestResult

class UserConsumables
