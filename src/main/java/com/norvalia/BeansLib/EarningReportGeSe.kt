/*
 * Holds one service row of the earnings report, with every value kept as a string.
 */
package com.norvalia.BeansLib

class EarningReportGeSe {
    var ServiceID: String = ""
    var ServiceNm: String? = ""
    var TotalTrn: String = ""
    var Charge: String = ""
    var Discount: String = ""
    var TotalAmt: String = ""
}
