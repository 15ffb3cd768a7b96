// Stand-in for Tencent COS (not served here): the service the app creates; all of it is CosXmlSimpleService's.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

public class CosXmlService extends CosXmlSimpleService {
    public CosXmlService(Context context, CosXmlServiceConfig config,
                         BasicLifecycleCredentialProvider credentialProvider) {
        super(context, config, credentialProvider);
    }
}
