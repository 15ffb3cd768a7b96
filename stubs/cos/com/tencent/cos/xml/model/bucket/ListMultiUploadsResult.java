// Stand-in for Tencent COS (not served here): the (empty) listing of unfinished multipart uploads.
package com.tencent.cos.xml.model.bucket;

import com.tencent.cos.xml.model.CosXmlResult;

public class ListMultiUploadsResult extends CosXmlResult {
}
