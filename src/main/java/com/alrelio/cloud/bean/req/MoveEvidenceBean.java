/*
 * Request body that pairs one evidence id with its sort position.
 */
package com.alrelio.cloud.bean.req;

public class MoveEvidenceBean{
    public long evidenceId;
    public int evidenceSort;
}
