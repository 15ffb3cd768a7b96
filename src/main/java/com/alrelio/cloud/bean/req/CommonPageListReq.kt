/*
 * Holds a page number and a page size, with no bounds enforced here.
 */
package com.alrelio.cloud.bean.req

data class CommonPageListReq(val pageNumber: Int, val pageSize: Int)
