/*
 * Holds a list of DataBean units; each unit holds a list of WsBean items, and each item has two
 * lists of OpsBean options, its and ops. WsBean keeps paired fields (question/questionInfo,
 * questionType/type, analyse/questionAnalysis, its/ops), and its getters pick one of each pair by
 * issz: 0 selects the first, any other value the second. Setters write both halves of a pair, so a
 * value set through a setter reads back the same whichever way issz points. Calling getOps on an
 * issz 0 item also sets isOwn on its options, which switches the OpsBean getters to their
 * alternate fields.
 */
package com.evvevex.mxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;


public class WrongListBean {


    private int code;
    private String desc;
    private String tid;
    /**
     * Null until setData runs; getData hands back the stored list itself.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One unit holding name, unitId, a list of WsBean items and an isExpand flag. It is
     * Parcelable, so a whole unit travels through a Parcel together with its items and their
     * options.
     */
    public static class DataBean implements Parcelable {

        private String name;
        private int unitId;
        private List<WsBean> ws;
        /**
         * isExpand lives only on this object; nothing here reads it besides the getter, toString
         * and the parcel code.
         */
        private boolean isExpand;

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderId() {
            return orderId;
        }

        /**
         * orderId is declared between its accessors. Unlike the other fields, it is neither
         * written to the parcel nor shown in toString, so it reads back as 0 after unparceling.
         */
        private int orderId;

        @Override
        public String toString() {
            // Builds JSON-like text by concatenation; ws is appended through List.toString, which
            // calls each WsBean.toString, so the output nests the items inside the unit. A null
            // name prints as the text null between the quotes.
            return "{" +
                    "\"name\":\"" + name + '"' +
                    ",\"unitId\":" + unitId +
                    ",\"ws\":" + ws +
                    ",\"isExpand\":" + isExpand +
                    '}';
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public List<WsBean> getWs() {
            return ws;
        }

        public void setWs(List<WsBean> ws) {
            this.ws = ws;
        }

        /**
         * Declared because writing the Parcel constructor removes Java's implicit no-argument
         * constructor.
         */
        public DataBean() {

        }

        protected DataBean(Parcel in) {
            name = in.readString();
            unitId = in.readInt();
            // createTypedArrayList returns null when writeTypedList was given null, so a unit with
            // no ws list stays null after the round trip.
            ws = in.createTypedArrayList(WsBean.CREATOR);
            // Mirrors the writeByte of 1 or 0 below; any non-zero byte reads as true.
            isExpand = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(unitId);
            // Each WsBean writes itself through its own writeToParcel; the order name, unitId, ws,
            // isExpand must match the Parcel constructor.
            dest.writeTypedList(ws);
            dest.writeByte((byte) (isExpand ? 1 : 0));

        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One item whose getters are switched by issz. Example: with question "A" and questionInfo
         * "B", getQuestionInfo returns "A" when issz is 0 and "B" when issz is 1 or any other
         * non-zero value.
         */
        public static class WsBean implements Parcelable {

            private String answer;
            private int wid;
            private int issz;
            private int subject;
            private int versionId;
            private int bookId;
            private int resid;
            private int paperId;
            private int questionId;
            private int type;
            private String analyse;
            private String bn;
            private String ctime;
            private String vn;
            private String question;
            private String questionInfo;
            private List<OpsBean> its;
            private List<OpsBean> ops;
            /**
             * isSelect is parcelled as one byte and printed by toString; nothing else here uses
             * it.
             */
            private boolean isSelect;

            /**
             * Protected, so only code in this package or in subclasses can create an empty item.
             */
            protected WsBean() {

            }

            public String getAnswer() {
                return answer;
            }

            public int getSubject() {
                return subject;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getBookId() {
                return bookId;
            }

            public int getVersionId() {
                return versionId;
            }

            public int getWid() {
                return wid;
            }

            @Override
            public String toString() {
                // Prints the raw fields from both halves of every pair, not the issz-selected
                // values, so question and questionInfo appear side by side. ops and its print
                // through List.toString and OpsBean.toString.
                return "{" +
                        "\"issz\":" + issz +
                        ",\"questionId\":" + questionId +
                        ",\"answer\":\"" + answer + '"' +
                        ",\"vn\":\"" + vn + '"' +
                        ",\"bn\":\"" + bn + '"' +
                        ",\"type\":" + type +
                        ",\"questionType\":" + questionType +
                        ",\"subject\":" + subject +
                        ",\"wid\":" + wid +
                        ",\"versionId\":" + versionId +
                        ",\"bookId\":" + bookId +
                        ",\"resid\":" + resid +
                        ",\"paperId\":" + paperId +
                        ",\"questionAnalysis\":\"" + questionAnalysis + '"' +
                        ",\"analyse\":\"" + analyse + '"' +
                        ",\"ops\":" + ops +
                        ",\"its\":" + its +
                        ",\"isSelect\":" + isSelect +
                        ",\"question\":\"" + question + '"' +
                        ",\"questionInfo\":\"" + questionInfo + '"' +
                        '}';
            }

            public int getIssz() {
                return issz;

            }

            public void setIssz(int issz) {
                this.issz = issz;
            }

            public int getQuestionId() {
                // With issz 0 and a non-empty its, the first option's exampleId replaces
                // questionId. Example: issz 0, its[0].exampleId 42 and questionId 7 give 42; issz
                // 1, or an empty its, gives 7. When issz is 0, its must not be null, since size()
                // is called on it.
                if (issz == 0 && its.size() > 0) {
                    return its.get(0).getExampleId();
                }
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public String getVn() {
                return vn;
            }

            public void setVn(String vn) {
                this.vn = vn;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getBn() {
                return bn;
            }

            public void setBn(String bn) {
                this.bn = bn;
            }

            public String getQuestionInfo() {
                // setQuestionInfo writes both fields, so this branch only matters for values
                // restored from a Parcel, where question and questionInfo are read separately and
                // can differ.
                if (issz == 0) {
                    return question;
                } else {
                    return questionInfo;
                }
            }

            public void setQuestionInfo(String questionInfo) {
                this.question = questionInfo;
                this.questionInfo = questionInfo;
            }

            /**
             * questionType is parcelled and printed alongside type, so the two can differ after
             * unparceling, even though setType always keeps them equal.
             */
            private int questionType;

            public int getType() {
                if (issz == 0) {
                    return questionType;
                } else {
                    return type;
                }
            }

            public void setType(int type) {
                this.questionType = type;
                this.type = type;
            }

            public int getResid() {
                return resid;
            }

            public void setResid(int resid) {
                this.resid = resid;
            }

            public int getPaperId() {
                return paperId;
            }

            public void setPaperId(int paperId) {
                this.paperId = paperId;
            }

            public String getQuestionAnalysis() {
                if (issz == 0) {
                    return analyse;
                } else {
                    return questionAnalysis;
                }
            }

            public void setQuestionAnalysis(String questionAnalysis) {
                this.questionAnalysis = questionAnalysis;
                this.analyse = questionAnalysis;
            }

            /**
             * Paired with analyse; the parcel writes analyse before questionAnalysis, and the
             * constructor reads them in the same order.
             */
            private String questionAnalysis;

            /**
             * This getter has a side effect: for issz 0 it sets isOwn true on every option in its
             * and returns that same list, so those options then answer getOptionNumber and
             * getOptionInfo from itemValue and answer. The mark stays after the call. Any other
             * issz returns ops untouched.
             */
            public List<OpsBean> getOps() {
                if (issz == 0) {
                    for (int i = 0; i < its.size(); i++) {
                        its.get(i).setIsOwn(true);
                    }
                    return its;
                } else {
                    return ops;
                }
            }

            public void setOps(List<OpsBean> ops) {
                // Both fields end up referencing one list, so after setOps a getOps call with issz
                // 0 also marks the options reachable through ops.
                this.its = ops;
                this.ops = ops;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order is the contract with the Parcel constructor: issz, questionId, the
                // six strings, type, questionType, the six ints, analyse, questionAnalysis, ops,
                // its, isSelect. Moving one write without the matching read shifts every later
                // field.
                dest.writeInt(issz);
                dest.writeInt(questionId);
                dest.writeString(answer);
                dest.writeString(vn);
                dest.writeString(ctime);
                dest.writeString(bn);
                dest.writeString(question);
                dest.writeString(questionInfo);
                dest.writeInt(type);
                dest.writeInt(questionType);
                dest.writeInt(subject);
                dest.writeInt(wid);
                dest.writeInt(versionId);
                dest.writeInt(bookId);
                dest.writeInt(resid);
                dest.writeInt(paperId);
                dest.writeString(analyse);
                dest.writeString(questionAnalysis);
                // ops and its are written as two separate lists even when setOps made them the
                // same list, so they come back as two distinct lists holding the same parcelled
                // values.
                dest.writeTypedList(ops);
                dest.writeTypedList(its);
                dest.writeByte((byte) (isSelect ? 1 : 0));
            }

            protected WsBean(Parcel in) {
                issz = in.readInt();
                questionId = in.readInt();
                answer = in.readString();
                vn = in.readString();
                ctime = in.readString();
                bn = in.readString();
                question = in.readString();
                questionInfo = in.readString();
                type = in.readInt();
                questionType = in.readInt();
                subject = in.readInt();
                wid = in.readInt();
                versionId = in.readInt();
                bookId = in.readInt();
                resid = in.readInt();
                paperId = in.readInt();
                analyse = in.readString();
                questionAnalysis = in.readString();
                // Options come back through OpsBean.CREATOR, which restores only the six parcelled
                // OpsBean fields; isOwn starts false, so getOps has to set it again for issz 0
                // items.
                ops = in.createTypedArrayList(OpsBean.CREATOR);
                its = in.createTypedArrayList(OpsBean.CREATOR);
                isSelect = in.readByte() != 0;
            }

            /**
             * One option. isOwn picks which of two field pairs the getters read: itemValue and
             * answer when true, optionNumber and optionInfo when false. The matching setters write
             * both.
             */
            public static class OpsBean implements Parcelable {

                private String optionNumberShow;
                private int answerId;
                private int id;
                private int isRight;


                public void setIsOwn(boolean isOwn) {
                    this.isOwn = isOwn;
                }

                /**
                 * isOwn defaults to false and only becomes true through setIsOwn, which
                 * WsBean.getOps calls for issz 0 items; there is no getter.
                 */
                private boolean isOwn;

                public int getExampleId() {
                    return exampleId;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                private int paperQuestionId;

                public int getPaperQuestionId() {
                    return paperQuestionId;
                }

                public void setPaperQuestionId(int paperQuestionId) {
                    this.paperQuestionId = paperQuestionId;
                }

                /**
                 * Read by WsBean.getQuestionId; no code in this class assigns exampleId, and it is
                 * not parcelled.
                 */
                private int exampleId;

                protected OpsBean() {
                }

                /**
                 * Reads the six parcelled fields in write order; itemValue, answer, isOwn,
                 * exampleId and paperQuestionId keep their defaults.
                 */
                protected OpsBean(Parcel in) {
                    optionNumberShow = in.readString();
                    optionNumber = in.readInt();
                    optionInfo = in.readString();
                    answerId = in.readInt();
                    id = in.readInt();
                    isRight = in.readInt();
                }

                public static final Creator<OpsBean> CREATOR = new Creator<OpsBean>() {
                    @Override
                    public OpsBean createFromParcel(Parcel in) {
                        return new OpsBean(in);
                    }

                    @Override
                    public OpsBean[] newArray(int size) {
                        return new OpsBean[size];
                    }
                };

                public String getOptionNumberShow() {
                    return optionNumberShow;
                }

                public void setOptionNumberShow(String optionNumberShow) {
                    this.optionNumberShow = optionNumberShow;
                }

                public int getOptionNumber() {
                    // Example: after setOptionNumber(3), both itemValue and optionNumber hold 3,
                    // so either branch returns 3.
                    if (isOwn) {
                        return itemValue;
                    } else {
                        return optionNumber;
                    }
                }

                public void setOptionNumber(int optionNumber) {
                    this.itemValue = optionNumber;
                    this.optionNumber = optionNumber;
                }


                private int itemValue;

                public String getOptionInfo() {
                    // When isOwn is true this reads answer, the copy setOptionInfo keeps alongside
                    // optionInfo; when false it reads optionInfo.
                    if (isOwn) {
                        return answer;
                    } else {
                        return optionInfo;
                    }
                }

                public void setOptionInfo(String optionInfo) {
                    this.answer = optionInfo;
                    this.optionInfo = optionInfo;
                }

                private String optionInfo;
                private String answer;
                private int optionNumber;

                public int getAnswerId() {
                    return answerId;
                }

                public void setAnswerId(int answerId) {
                    this.answerId = answerId;
                }


                public int getIsRight() {
                    return isRight;
                }

                public void setIsRight(int isRight) {
                    this.isRight = isRight;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Same order as the Parcel constructor: optionNumberShow, optionNumber,
                    // optionInfo, answerId, id, isRight.
                    dest.writeString(optionNumberShow);
                    dest.writeInt(optionNumber);
                    dest.writeString(optionInfo);
                    dest.writeInt(answerId);
                    dest.writeInt(id);
                    dest.writeInt(isRight);
                }

                @Override
                public String toString() {
                    // Prints optionNumber and optionInfo directly rather than the isOwn-selected
                    // values, and omits isOwn, itemValue, answer, exampleId and paperQuestionId.
                    return "{" +
                            "\"optionNumberShow\":\"" + optionNumberShow + '"' +
                            ",\"optionNumber\":" + optionNumber +
                            ",\"optionInfo\":\"" + optionInfo + '"' +
                            ",\"answerId\":" + answerId +
                            ",\"id\":" + id +
                            ",\"isRight\":" + isRight +
                            '}';
                }
            }


            /**
             * DataBean's Parcel constructor passes this CREATOR to createTypedArrayList to rebuild
             * each ws item; Android also looks up CREATOR fields by name when unparceling
             * Parcelables generically.
             */
            public static final Creator<WsBean> CREATOR = new Creator<WsBean>() {
                @Override
                public WsBean createFromParcel(Parcel in) {
                    return new WsBean(in);
                }

                @Override
                public WsBean[] newArray(int size) {
                    return new WsBean[size];
                }
            };
        }
    }
}
