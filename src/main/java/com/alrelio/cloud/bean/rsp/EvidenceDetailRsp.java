/*
 * Extends CommonResult with one nested record that groups an evidence item's main info, a
 * notarization apply record, a report record and a list of detail entries. Each detail entry in
 * turn bundles a hash record, a detail record and a list of attachments, so readers go from data
 * to evidenceInfoDetailDTOList and then to each entry's parts. Every class is a plain holder with
 * public fields and no logic.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

import java.util.List;

public class EvidenceDetailRsp extends CommonResult {


    public DataBean data;



    public static class DataBean {

        public EvidenceInfoBean evidenceInfo;
        public NotarizationApplyDataBean notarizationApply;
        public CleanlinessReportDataBean cleanlinessReport;
        public List<EvidenceInfoDetailDTOListBean> evidenceInfoDetailDTOList;


        public static class EvidenceInfoBean {

            /**
             * This id is a long, while the evidenceId fields in the nested detail classes use int,
             * long or Integer, so comparisons across them need matching types.
             */
            public long id;
            public String name;
            public String evidenceTypeCode;
            public String notes;
            /**
             * Primitive ints read 0 when a value is absent, so 0 cannot be told apart from a
             * missing id.
             */
            public int organizationId;
            public int userId;
            public int roomId;
            public double longitude;
            public double dimension;
            public String address;
            public String evidenceNo;
            public String blockchainTime;
            public String createTime;
            public String updateTime;
            public int status;
            public String uploadId;
            public int deleteFlag;

        }

        public static class NotarizationApplyDataBean {

            public int status;
            /**
             * 公证办理状态 0:未提交公证，1:公证中，2:驳回，3:完成公证
             * */
            public int notarizationStatus;
            /**
             *快递状态 0:未邮寄,1:已邮寄
             * */
            public int expressStatus;
            public String address;
            public String expressName;
            public String expressNumber;
            public String retExpressName;
            public String retExpressNumber;

            public String meansRemark;
            public String notarizationUrl;
            public String expectRemark;

        }

        public static class CleanlinessReportDataBean {

            public String evId;
            public String txHash;
            public String evHash;
            public String reportUrl;
        }

        public static class EvidenceInfoDetailDTOListBean {

            public EvidenceZxlInfoBean evidenceZxlInfo;
            public EvidenceDetailBean evidenceDetail;
            public List<EvidenceAttachment> evidenceAttachment;

            public static class EvidenceZxlInfoBean {

                /**
                 * Typed int, while the matching id in EvidenceAttachment is a nullable Integer.
                 */
                public int id;
                public String fileName;
                public String evidenceTypeCode;
                public String txHash;
                public String evHash;
                public String evId;
                public String createTime;
                public String updateTime;
                public int deleteFlag;
                public String cosPath;
                public int evidenceDetailId;
                public int evidenceId;

            }

            public static class EvidenceDetailBean {

                public int id;
                public String fileId;
                public String webUrl;
                public String evidenceDetailUrl;
                public String updateTime;
                public String createTime;
                public int deleteFlag;
                /**
                 * Duration is a long here but an untyped Object in EvidenceAttachment.
                 */
                public long duration;
                public long evidenceId;
                public String fileName;
                /**
                 * Size is a double, unlike the long fileSize used in UploadFileInfo.
                 */
                public double fileSize;
            }

            public static class EvidenceAttachment {

                /**
                 * Every field is boxed or a reference, so absent values stay null rather than 0.
                 */
                public Integer id;
                public Integer evidenceId;
                public Integer evidenceDetailId;
                public String attachmentUrl;
                public String type;
                public String fileName;
                public String fileType;
                /**
                 * Declared as Object, so callers must check its runtime type before using it as a
                 * number or a string.
                 */
                public Object duration;
                public String createTime;
                public String updateTime;
                public Integer deleteFlag;

            }
        }



    }
}
