/*
 * Location of the requesting IP, from app/ip-geo; getIpGeo saves its city.
 */
package galbedex.lib.entity

class IpGeo {
    var ip: String? = null
    var province: String? = null
    var city: String? = null
}
