// Stands in for the WebANK face SDK's risk info (passed along in a Bundle).
package com.webank.facelight.net.model.result;

import java.io.Serializable;

public class RiskInfo implements Serializable {}
