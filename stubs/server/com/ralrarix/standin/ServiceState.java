// Stand-in for the app's recharge web service (the real server cannot be had): its in-memory state,
// seeded from seed.txt, and every operation the app sends, each computed from the request and this state.
package com.ralrarix.standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceState {
    /** A refused request: STCODE code (normally "1") with a plain message. */
    public static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        Refusal(String code, String msg) { super(msg, null, false, false); this.code = code; }
        Refusal(String msg) { this("1", msg); }
    }

    public static class Member {
        public String code, id, mobile, password, pin, name, firm, type, parent, email, address, city, state, pincode,
                bdate, gender, pan, aadhaar, pattern, group, notifyKey = "", photo = "";
        public long main, dmr, comm; // paise
        public int dmrFlag;
        public boolean smsPinReq, otpOn, ats, pg;
    }
    public static class Operator { public String serviceId, name, sms, oprId; public int type; }
    public static class Txn {
        public String no, member, cust, custName = "", status = "Success", statusMsg;
        public Operator op; public LocalDateTime date; public long amount, disc;
    }
    public static class LedgerRow { public LocalDateTime date; public String particulars; public long cr, dr, bal; }
    public static class Topup {
        public String id, from, to, mode = "", bank = "", refNo = "", remarks = "", wallet = "1";
        public LocalDateTime orderDate, topupDate; public long orderAmt, topupAmt; public int status; // 0 pending, 1 accepted, 9 rejected
    }
    public static class Voucher { public String no, by, member, refNo, remarks, status = "Active"; public LocalDate vdate; public long amount; }
    public static class Complaint { public String id, member, type, trnNo, details, status, reply; public LocalDateTime date; }
    public static class Notification { public String id, member, title, message; public LocalDateTime date; }
    public static class Bill { public String op, consumer, name, billDate, dueDate, billNo; public long due; }

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"), D = DateTimeFormatter.ofPattern("dd/MM/yyyy"),
            IN = DateTimeFormatter.ofPattern("d/M/uuuu");
    static final Map<String, String> REQTYPES = new HashMap<>();
    static {
        for (String s : ("GetNewsList=GNL GetPrepaidROffer_Dynamic=GPROD GetDTHInfo_Dynamic=GDID UB_GetFieldList=UBGFL "
                + "UB_GetMasterList=UBGML UB_VerifyBill=UBVB UB_BillPayment=UBBP GetQRCode=GQC ICEC_GetAccountList=ICECGAL GetEarningReport=GER "
                + "GetMemberLedger=GMLD GetPatternList=GPL GetMemberOutstanding=GMO DoLogout=LOGOUT DoLogin=LOGIN VerifyLoginOTP=VOTP GetBalance=GB "
                + "MobileRecharge=RCH DTHRecharge=DTHR PostpaidRecharge=PPR GetServiceList=GSL GetMemberList=GMLS GetGroupList=GGL GetPaymentMode=GPM "
                + "GetLastRecharge=GLR GetTopupRequestList=GTRL TopupRequestAction=TRA GetClickToCallCounter=GCTC ClickToCallRequest=CTCR "
                + "GetTopupList=GTL GetTopupReceiveList=GTRCL GetTransactionStatus=GTS GetTransactionReport=GTR GetOfflineTransactionReport=GOTR "
                + "DoUpdateToken=UTK GetAppVersion=GAV GetStateList=GSTL GetOperatorImage=GOI DoForgotPassword=FPWD DoEnquiry=ENQ "
                + "GetNotificationList=GNTF GetProfile=GPRF DoUpdateProfile=UPRF DoChangePassword=CPWD DoChangeMobile=CMOB DoChangeSMSPin=CPIN "
                + "GetContactUs=GCU GetDTHActivationPlans=GDAP DoDTHActivation=DTHA DoKYCUpload=KYC GetBankList=GBKL DoTopupRequest=TRQ "
                + "GetDiscountMatrix=GDM GetDiscountLedger=GDL DoComplaintRegister=CMPR GetComplaintStatus=GCMS DoRegistration=REG "
                + "DoTopupTransfer=TT DoVoucherEntry=VE GetVoucherList=GVL DoCancelVoucher=CVCH DoMemberDebit=MDB DoRedeem=RDM").split(" ")) {
            REQTYPES.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        }
    }

    public final Map<String, String> config = new HashMap<>();
    public final Map<String, Member> members = new LinkedHashMap<>();      // by code
    public final Map<String, String> serviceTypes = new TreeMap<>(Comparator.comparingInt(Integer::parseInt));
    public final List<Operator> operators = new ArrayList<>();
    public final Map<String, String> patterns = new LinkedHashMap<>(), groups = new LinkedHashMap<>(), payModes = new LinkedHashMap<>(),
            news = new LinkedHashMap<>(), states = new LinkedHashMap<>();
    public final Map<String, String> logos = new HashMap<>();                 // SERID -> colour (RRGGBB) of its plain logo
    public final Map<String, Map<String, BigDecimal>> discounts = new HashMap<>(); // pattern -> service type or "*" -> percent
    public final Map<String, List<String[]>> roffers = new HashMap<>(), dthPlans = new HashMap<>(), banks = new HashMap<>(), choices = new HashMap<>();
    public final Map<String, String[]> dthCustomers = new LinkedHashMap<>(); // "sms|id" -> row
    public final Map<String, Bill> bills = new LinkedHashMap<>();             // "sms|consumer"
    public final List<Txn> transactions = new ArrayList<>();
    public final Map<String, List<LedgerRow>> ledgers = new HashMap<>();      // "code|wallet" (1 main, 2 DMR, C commission)
    public final List<Topup> topups = new ArrayList<>();
    public final Map<String, long[]> outstanding = new LinkedHashMap<>();     // "giver|member|wallet" -> refill, received, debit
    public final List<Voucher> vouchers = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();
    public final List<Map<String, String>> enquiries = new ArrayList<>();
    public final Map<String, Map<String, String>> kyc = new HashMap<>();
    public final List<String[]> callRequests = new ArrayList<>();            // code, dd/MM/yyyy
    public final Map<String, String> otps = new HashMap<>();                  // mobile -> pending OTP
    public final Map<String, String> lastOtp = new HashMap<>();               // mobile -> last OTP made
    private final Random random = new Random();
    private int txnNo = 100000, orderNo = 2000, voucherNo = 3000, complaintNo = 4000, notifyNo = 0, enquiryNo = 0;

    public ServiceState(InputStream seed) throws java.io.IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(seed, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            String[] rest = java.util.Arrays.copyOfRange(f, 2, f.length);
            switch (f[0]) {
                case "config": config.put(f[1], f[2]); break;
                case "member": {
                    Member m = new Member();
                    m.code = f[1]; m.id = f[2]; m.mobile = f[3]; m.password = f[4]; m.pin = f[5]; m.name = f[6]; m.firm = f[7]; m.type = f[8];
                    m.parent = f[9]; m.main = paise(f[10]); m.dmr = paise(f[11]); m.comm = paise(f[12]); m.dmrFlag = Integer.parseInt(f[13]);
                    m.smsPinReq = f[14].equals("1"); m.otpOn = f[15].equals("1"); m.ats = f[16].equals("1"); m.pg = f[17].equals("1");
                    m.pattern = f[18]; m.group = f[19]; m.email = f[20]; m.address = f[21]; m.city = f[22]; m.state = f[23]; m.pincode = f[24];
                    m.bdate = f[25]; m.gender = f[26]; m.pan = f[27]; m.aadhaar = f[28];
                    members.put(m.code, m);
                    if (m.main != 0) ledger(m, "1", m.main, m.main, "Opening balance");
                    if (m.dmr != 0) ledger(m, "2", m.dmr, m.dmr, "Opening balance");
                    if (m.comm != 0) ledger(m, "C", m.comm, m.comm, "Opening balance");
                    break;
                }
                case "servicetype": serviceTypes.put(f[1], f[2]); break;
                case "operator": {
                    Operator o = new Operator();
                    o.serviceId = f[1]; o.name = f[2]; o.sms = f[3]; o.type = Integer.parseInt(f[4]); o.oprId = f[5];
                    operators.add(o);
                    break;
                }
                case "pattern": patterns.put(f[1], f[2]); break;
                case "discount": discounts.computeIfAbsent(f[1], k -> new HashMap<>()).put(f[2], new BigDecimal(f[3])); break;
                case "group": groups.put(f[1], f[2]); break;
                case "paymode": payModes.put(f[1], f[2]); break;
                case "news": news.put(f[1], f[2]); break;
                case "logo": logos.put(f[1], f[2]); break;
                case "state": states.put(f[1], f[2]); break;
                case "roffer": roffers.computeIfAbsent(f[1], k -> new ArrayList<>()).add(rest); break;
                case "dthcustomer": dthCustomers.put(f[1] + "|" + f[2], f); break;
                case "dthplan": dthPlans.computeIfAbsent(f[1], k -> new ArrayList<>()).add(rest); break;
                case "bill": {
                    Bill b = new Bill();
                    b.op = f[1]; b.consumer = f[2]; b.name = f[3]; b.due = paise(f[4]); b.billDate = f[5]; b.dueDate = f[6]; b.billNo = f[7];
                    bills.put(f[1] + "|" + f[2], b);
                    break;
                }
                case "choice": choices.computeIfAbsent(f[1], k -> new ArrayList<>()).add(rest); break;
                case "bank": banks.computeIfAbsent(f[1], k -> new ArrayList<>()).add(rest); break;
                case "notification": notify(f[1], f[2], f[3]); break;
                default: throw new IllegalArgumentException("seed: unknown record " + line);
            }
        }
    }

    // ---------------------------------------------------------------- request reading and reply shapes

    /** The inner <MRREQ> request, read leniently tag by tag. */
    static final class Req {
        final String xml;
        Req(String xml) { this.xml = xml == null ? "" : xml; }
        String t(String tag) {
            Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
            return m.find() ? m.group(1).trim() : "";
        }
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }
    static Map<String, Object> ok(Object stmsg, Object... extra) {
        Map<String, Object> m = row("STCODE", "0", "STMSG", stmsg);
        m.putAll(row(extra));
        return m;
    }
    /** A list reply: an array for 2+ rows, the object for one row, "No record found" for none. */
    static Map<String, Object> rows(List<Map<String, Object>> rows, Object... extra) {
        if (rows.isEmpty()) throw new Refusal("No record found");
        return ok(rows.size() == 1 ? rows.get(0) : rows, extra);
    }

    /** Answers one operation; refusals come back as STCODE "1" (or "2") with the message. */
    public synchronized Map<String, Object> handle(String op, String xml) {
        try {
            Req r = new Req(xml);
            String expect = op == null ? null : REQTYPES.get(op);
            if (expect == null) throw new Refusal(op == null ? "No operation in the request" : "Unknown operation " + op);
            if (!r.t("REQTYPE").isEmpty() && !r.t("REQTYPE").equalsIgnoreCase(expect))
                throw new Refusal("Request type " + r.t("REQTYPE") + " does not belong to " + op);
            return dispatch(expect, r);
        } catch (Refusal e) {
            return row("STCODE", e.code, "STMSG", e.getMessage());
        }
    }

    private Map<String, Object> dispatch(String rt, Req r) {
        switch (rt) {
            case "LOGIN": return login(r);
            case "FPWD": return forgotPassword(r);
            case "ENQ": return enquiry(r);
        }
        Member m = auth(r);
        switch (rt) {
            case "LOGOUT": return ok("Logged out");
            case "VOTP": {
                String otp = otps.get(m.mobile);
                if (otp == null || !otp.equals(r.t("OTP"))) throw new Refusal("Invalid OTP");
                otps.remove(m.mobile);
                return ok("OTP verified");
            }
            case "GB": return ok("Your balance is Rs " + balanceText(m) + ", discount Rs " + money(m.comm), "BALANCE", balanceText(m), "DISCOUNT", money(m.comm));
            case "RCH": return recharge(m, r, 1);
            case "DTHR": return recharge(m, r, 2);
            case "PPR": return recharge(m, r, 3);
            case "GNL": {
                List<Map<String, Object>> l = new ArrayList<>();
                news.forEach((k, v) -> l.add(row("NEWSID", k, "NEWS", v)));
                return rows(l);
            }
            case "GSL": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Operator o : operators)
                    l.add(row("SERVICEID", o.serviceId, "SERVICENAME", o.name, "SMSCODE", o.sms, "SERVICETYPE", "" + o.type, "SERVICEMODE", "1",
                            "OPERATORID", o.oprId, "PLANS_LINK", o.type == 1 ? "https://www.recharge-portal.example/mRechargeWSA/Plans.aspx?op=" + o.sms : "",
                            "UBSERVICES", o.type >= 11 ? "1" : "0"));
                return rows(l);
            }
            case "GMLS": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Member c : members.values())
                    if (m.code.equals(c.parent))
                        l.add(row("FIRMNAME", c.firm, "MEMBERNAME", c.name, "MOBILENO", c.mobile, "COMMISSION", money(c.comm), "BALANCE", money(c.main),
                                "MEMBERID", c.id, "MEMBERCODE", c.code, "DMRBAL", money(c.dmr)));
                return rows(l);
            }
            case "GPL": return idName(patterns, "PATTERNID", "PATTERNNAME");
            case "GGL": return idName(groups, "GROUPID", "GROUPNAME");
            case "GPM": return idName(payModes, "ID", "NAME");
            case "GSTL": return idName(states, "STATEID", "STATENAME");
            case "GAV": return ok(row("VERSIONCODE", config.get("VERSIONCODE"), "VERSIONNAME", config.get("VERSIONNAME"), "FORCE", config.get("FORCE")));
            case "GOI": {
                String colour = logos.get(r.t("SERID"));
                if (colour == null) throw new Refusal("Image not available");
                return ok(row("IMAGE", Base64.getEncoder().encodeToString(QrPng.solid(Integer.parseInt(colour, 16)))));
            }
            case "UTK":
                if (r.t("NOTIFYKEY").isEmpty()) throw new Refusal("Token is empty");
                m.notifyKey = r.t("NOTIFYKEY");
                return ok("Token updated");
            case "GCU": return ok(row("ADDRESS", config.get("ADDRESS"), "CITY", config.get("CITY"), "STATE", config.get("STATE"),
                    "EMAIL", config.get("EMAIL"), "MOBILE", config.get("MOBILE"), "WEBSITE", config.get("WEBSITE")));
            case "GPROD": {
                Operator o = opBySid(r.t("SERID"), 1);
                if (!r.t("MOBILE").matches("\\d{10}")) throw new Refusal("Please enter a valid 10 digit mobile number");
                List<Map<String, Object>> l = new ArrayList<>();
                for (String[] f : roffers.getOrDefault(o.sms, List.of())) l.add(row("RS", f[0], "DESC", f[1]));
                return rows(l);
            }
            case "GDID": {
                Operator o = opBySid(r.t("SERID"), 2);
                String[] c = dthCustomers.get(o.sms + "|" + r.t("MOBILE"));
                if (c == null) throw new Refusal("Customer " + r.t("MOBILE") + " not found on " + o.name);
                return ok(row("F1", "Customer Name: " + c[3], "F2", "Balance: Rs " + c[4], "F3", "Plan: " + c[5], "F4", "Due Date: " + c[6],
                        "F5", "Status: " + c[7], "F6", "Operator: " + o.name));
            }
            case "UBGFL": return fieldList(opBySid(r.t("SID"), 11));
            case "UBGML": {
                for (Operator o : operators)
                    if (r.t("FID").equals(o.serviceId + "4") && choices.containsKey(o.sms)) {
                        List<Map<String, Object>> l = new ArrayList<>();
                        for (String[] c : choices.get(o.sms)) l.add(row("DF", c[1], "VF", c[2]));
                        return rows(l);
                    }
                throw new Refusal("No list for field " + r.t("FID"));
            }
            case "UBVB": {
                Operator o = opBySid(r.t("SID"), 11);
                Map<String, String> data = billData(r);
                Bill b = bill(o, data.getOrDefault(o.serviceId + "1", ""));
                if (b.due <= 0) throw new Refusal("No bill due for consumer " + b.consumer);
                return ok(row("Customer-Name", b.name, "Bill-Date", b.billDate, "Due-Date", b.dueDate, "Bill-No", b.billNo), "BAMT", money(b.due));
            }
            case "UBBP": return billPayment(m, r);
            case "GQC": {
                String upi = "upi://pay?pa=" + m.mobile + "@" + config.get("UPIHANDLE") + "$$pn=" + URLEncoder.encode(m.firm, StandardCharsets.UTF_8).replace("+", "%20")
                        + "$$am=$$cu=INR";
                String qr = Base64.getEncoder().encodeToString(QrPng.png(upi.replace("$$", "&")));
                return ok(row("UPI", upi, "MINAMT", config.get("UPIMIN"), "MAXAMT", config.get("UPIMAX"), "QRC", qr));
            }
            case "ICECGAL": return ok(row("BKNM", config.get("VBANK"), "ACNO", config.get("VACPREFIX") + m.mobile, "IFSC", config.get("VIFSC")));
            case "GER": return earnings(m, r);
            case "GMLD": return ledgerRows(target(m, r.t("MEMBERCODE")), wallet(r.t("WALLET")), r.t("FROMDATE"), r.t("TODATE"));
            case "GDL": return ledgerRows(target(m, r.t("MEMBERCODE")), "C", r.t("FROMDATE"), r.t("TODATE"));
            case "GMO": return memberOutstanding(m, r);
            case "GLR": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Txn t : myTxns(m)) {
                    if (l.size() == 10) break;
                    l.add(row("TRNNO", t.no, "SERNAME", t.op.name, "CUSTNO", t.cust, "AMT", money(t.amount), "STATUS", t.status, "TRNDATE", DT.format(t.date),
                            "OPRID", t.op.oprId, "STATUSMSG", t.statusMsg, "SERID", t.op.serviceId, "SERTYPE", "" + t.op.type));
                }
                return rows(l);
            }
            case "GTS": {
                if (r.t("TRNNO").isEmpty() && r.t("CUSTMOBILE").isEmpty()) throw new Refusal("Please enter transaction number or mobile number");
                List<Map<String, Object>> l = new ArrayList<>();
                for (Txn t : myTxns(m))
                    if (r.t("TRNNO").isEmpty() ? t.cust.equals(r.t("CUSTMOBILE")) : t.no.equals(r.t("TRNNO"))) l.add(trnRow(t));
                return rows(l);
            }
            case "GTR": case "GOTR": {
                LocalDate from = date(r.t("FROMDATE")), to = date(r.t("TODATE"));
                String st = statusFilter(r.t("STATUS"));
                List<Map<String, Object>> l = new ArrayList<>();
                for (Txn t : myTxns(m)) {
                    if (!inRange(t.date, from, to) || (st != null && !st.equals(t.status)) || (rt.equals("GOTR") && t.op.type < 11)
                            || (!r.t("OPRCODE").isEmpty() && !t.op.sms.equalsIgnoreCase(r.t("OPRCODE")))) continue;
                    l.add(rt.equals("GTR") ? trnRow(t) : row("TRNNO", t.no, "TRNDATE", DT.format(t.date), "SERVICENAME", t.op.name, "CUSTOMERNO", t.cust,
                            "CUSTOMERNAME", t.custName, "AMOUNT", money(t.amount), "STATUSTEXT", t.status));
                }
                return rows(l);
            }
            case "GTRL": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Topup t : topups)
                    if (t.from.equals(m.code) && t.status == 0) {
                        Member q = members.get(t.to);
                        l.add(row("FIRMNAME", q.firm, "ORDERID", t.id, "ORDERAMT", money(t.orderAmt), "MEMBERCODE", q.code, "TOPUPAMT", money(t.orderAmt),
                                "BANKNAME", t.bank, "PAYMENTMODE", t.mode, "DISCPER", "0.00", "DISCRS", "0.00", "ORDERDATE", DT.format(t.orderDate),
                                "WT", t.wallet, "WTN", t.wallet.equals("2") ? "DMR Wallet" : "Regular Wallet"));
                    }
                return rows(l);
            }
            case "TRA": return topupAction(m, r);
            case "GTL": return topupList(m, r);
            case "GTRCL": {
                LocalDate from = date(r.t("FROMDATE")), to = date(r.t("TODATE"));
                String st = r.t("STATUS");
                List<Map<String, Object>> l = new ArrayList<>();
                for (Topup t : topups) {
                    if (!t.to.equals(m.code) || !inRange(t.orderDate, from, to) || !(st.isEmpty() || st.equals("-1") || st.equals("" + t.status))) continue;
                    l.add(row("ORDERDATE", DT.format(t.orderDate), "ORDERAMT", money(t.orderAmt), "PAYMENTMODE", t.mode,
                            "TOPUPDATE", t.topupDate == null ? "" : DT.format(t.topupDate), "TOPUPAMT", money(t.topupAmt), "TOPUPBY", members.get(t.from).firm,
                            "STATUS", t.status == 0 ? "Pending" : t.status == 1 ? "Accepted" : "Rejected"));
                }
                return rows(l);
            }
            case "GCTC": {
                int n = callsToday(m);
                if (n >= Integer.parseInt(config.get("CTCLIMIT"))) throw new Refusal("You have already requested " + n + " calls today. Please try tomorrow");
                return ok("You have requested " + n + " call" + (n == 1 ? "" : "s") + " today. Do you want a call back on " + m.mobile + "?");
            }
            case "CTCR": {
                int n = callsToday(m);
                if (n >= Integer.parseInt(config.get("CTCLIMIT"))) throw new Refusal("You have already requested " + n + " calls today. Please try tomorrow");
                callRequests.add(new String[]{m.code, D.format(LocalDate.now())});
                return ok("Your call back request is registered. We will call you on " + m.mobile + " shortly");
            }
            case "GNTF": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (int i = notifications.size() - 1; i >= 0; i--) {
                    Notification n = notifications.get(i);
                    if (n.member.equals(m.code)) l.add(row("NOTIFYID", n.id, "TITLE", n.title, "MESSAGE", n.message, "NDATE", DT.format(n.date)));
                }
                return rows(l);
            }
            case "GPRF": {
                Member p = members.get(m.parent);
                return ok(row("MEMBERNAME", m.name, "FIRMNAME", m.firm, "MEMBERCODE", m.code, "MEMBERID", m.id, "MOBILENO", m.mobile, "EMAIL", m.email,
                        "ADDRESS", m.address, "CITY", m.city, "STATE", m.state, "PINCODE", m.pincode, "BDATE", m.bdate, "PAN", m.pan, "AADHAAR", m.aadhaar,
                        "BALANCE", balanceText(m), "DISCOUNT", money(m.comm), "PATTERN", patterns.getOrDefault(m.pattern, ""),
                        "PARENT", p == null ? "" : p.firm + " (" + p.code + ")"));
            }
            case "UPRF": {
                if (r.t("FNAME").isEmpty()) throw new Refusal("Please enter first name");
                if (!r.t("PINCODE").isEmpty() && !r.t("PINCODE").matches("\\d{6}")) throw new Refusal("Please enter a valid 6 digit pincode");
                m.name = (r.t("FNAME") + " " + r.t("LNAME")).trim();
                m.address = r.t("ADDRESS"); m.pincode = r.t("PINCODE"); m.pan = r.t("PAN"); m.aadhaar = r.t("AADHAAR");
                if (!r.t("STATE").isEmpty()) m.state = states.getOrDefault(r.t("STATE"), r.t("STATE"));
                if (!r.t("PHOTO").isEmpty()) m.photo = r.t("PHOTO");
                return ok("Profile updated");
            }
            case "CPWD":
                if (!m.password.equals(r.t("OLDPWD"))) throw new Refusal("Old password is wrong");
                if (r.t("NEWPWD").isEmpty()) throw new Refusal("Please enter new password");
                m.password = r.t("NEWPWD");
                return ok("Password changed");
            case "CMOB": {
                String nm = r.t("NEWMOBILE");
                if (!m.mobile.equals(r.t("OLDMOBILE"))) throw new Refusal("Old mobile number is wrong");
                if (!nm.matches("\\d{10}")) throw new Refusal("Please enter a valid 10 digit mobile number");
                if (byMobile(nm) != null) throw new Refusal("Mobile number " + nm + " is already registered");
                otps.remove(m.mobile);
                m.mobile = nm;
                return ok("Mobile number changed to " + nm);
            }
            case "CPIN":
                if (!m.pin.equals(r.t("OLDPIN"))) throw new Refusal("Old SMS PIN is wrong");
                if (!r.t("NEWPIN").matches("\\d{4}")) throw new Refusal("SMS PIN must be 4 digits");
                m.pin = r.t("NEWPIN");
                return ok("SMS PIN changed");
            case "GDAP": {
                Operator o = opBySid(r.t("SERID"), 2);
                List<Map<String, Object>> l = new ArrayList<>();
                for (String[] p : dthPlans.getOrDefault(o.sms, List.of()))
                    l.add(row("PLANID", p[0], "CONTYPE", p[1], "BOXTYPE", p[2], "LANGUAGE", p[3], "OFFER", p[4], "AMOUNT", money(paise(p[5])), "DISC", money(paise(p[6]))));
                return rows(l);
            }
            case "DTHA": return dthActivation(m, r);
            case "KYC": {
                Member t = target(m, r.t("MEMBERCODE"));
                Map<String, String> k = new LinkedHashMap<>();
                List<String> docs = new ArrayList<>();
                for (String[] d : new String[][]{{"AADHAAR", "Aadhaar"}, {"PAN", "PAN"}, {"DL", "Driving licence"}, {"VOTER", "Voter ID"}, {"GST", "GST"}}) {
                    String no = r.t(d[0] + "NO");
                    if (!no.isEmpty()) docs.add(d[1]);
                    k.put(d[0] + "NO", no);
                }
                for (String img : new String[]{"AADHAARFRONT", "AADHAARBACK", "PANIMG", "DLIMG", "VOTERIMG", "GSTIMG"}) k.put(img, r.t(img));
                if (docs.isEmpty()) throw new Refusal("Please enter at least one document number");
                kyc.put(t.code, k);
                return ok("KYC documents received for " + t.code + ": " + String.join(", ", docs));
            }
            case "GBKL": {
                Member to = giver(m, r.t("TO"));
                List<Map<String, Object>> l = new ArrayList<>();
                for (String[] b : banks.getOrDefault(to.code, List.of())) l.add(row("BANKID", b[0], "BANKNAME", b[1], "ACNO", b[2], "IFSC", b[3]));
                return rows(l);
            }
            case "TRQ": {
                Member to = giver(m, r.t("TO"));
                long a = amount(r.t("AMOUNT"));
                if (r.t("PAYMENTMODE").isEmpty()) throw new Refusal("Please select payment mode");
                Topup t = new Topup();
                t.id = "" + (++orderNo); t.from = to.code; t.to = m.code; t.mode = payModes.getOrDefault(r.t("PAYMENTMODE"), r.t("PAYMENTMODE"));
                t.bank = r.t("BANKNAME"); t.refNo = r.t("REFNO"); t.remarks = r.t("REMARKS"); t.wallet = wallet(m, r.t("WALLET"));
                t.orderDate = LocalDateTime.now(); t.orderAmt = a;
                topups.add(t);
                notify(to.code, "Top-up request", m.firm + " (" + m.code + ") requested Rs " + money(a) + ", order " + t.id);
                return ok("Top-up request " + t.id + " of Rs " + money(a) + " sent to " + to.firm);
            }
            case "GDM": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Operator o : operators)
                    l.add(row("SERVICENAME", o.name, "SERVICETYPE", serviceTypes.get("" + o.type), "DISCPER", discount(m, o.type).setScale(2, RoundingMode.HALF_UP).toPlainString()));
                return rows(l);
            }
            case "CMPR": {
                if (r.t("CTYPE").isEmpty()) throw new Refusal("Please select complaint type");
                if (r.t("DETAILS").isEmpty()) throw new Refusal("Please enter complaint details");
                Txn t = null;
                if (!r.t("TRNNO").isEmpty()) {
                    for (Txn x : myTxns(m)) if (x.no.equals(r.t("TRNNO"))) t = x;
                    if (t == null) throw new Refusal("Transaction " + r.t("TRNNO") + " not found");
                }
                Complaint c = new Complaint();
                c.id = "" + (++complaintNo); c.member = m.code; c.type = r.t("CTYPE"); c.trnNo = r.t("TRNNO"); c.details = r.t("DETAILS"); c.date = LocalDateTime.now();
                c.status = t == null ? "Open" : "Closed";
                c.reply = t == null ? "" : "Transaction " + t.no + " of Rs " + money(t.amount) + " for " + t.cust + " is " + t.status + ". " + t.statusMsg;
                complaints.add(c);
                if (t != null) notify(m.code, "Complaint " + c.id + " replied", c.reply);
                return ok("Complaint registered. Complaint ID " + c.id);
            }
            case "GCMS": {
                LocalDate d = date(r.t("DATE"));
                List<Map<String, Object>> l = new ArrayList<>();
                for (int i = complaints.size() - 1; i >= 0; i--) {
                    Complaint c = complaints.get(i);
                    if (c.member.equals(m.code) && inRange(c.date, d, d))
                        l.add(row("COMPLAINTID", c.id, "CTYPE", c.type, "TRNNO", c.trnNo, "CDATE", DT.format(c.date), "STATUS", c.status, "REPLY", c.reply));
                }
                return rows(l);
            }
            case "REG": return registration(m, r);
            case "TT": {
                Member t = target(m, r.t("MEMBERCODE"));
                if (t == m) throw new Refusal("Please select a member");
                long a = amount(r.t("AMOUNT"));
                String w = wallet(t, r.t("WALLET"));
                need(m.main, a, "Insufficient balance");
                post(m, "1", -a, "Topup to " + t.firm + " (" + t.code + ")");
                post(t, w, a, "Topup from " + m.firm + " (" + m.code + ")");
                Topup tp = new Topup();
                tp.id = "" + (++orderNo); tp.from = m.code; tp.to = t.code; tp.mode = "Transfer"; tp.remarks = r.t("REMARKS"); tp.wallet = w;
                tp.orderDate = tp.topupDate = LocalDateTime.now(); tp.orderAmt = tp.topupAmt = a; tp.status = 1;
                topups.add(tp);
                os(m, t, w)[0] += a;
                notify(t.code, "Top-up received", "Rs " + money(a) + " received from " + m.firm + " in your " + (w.equals("2") ? "DMR" : "main") + " wallet");
                return ok("Rs " + money(a) + " transferred to " + t.firm + " (" + t.code + "). Your balance is Rs " + money(m.main));
            }
            case "VE": {
                Member t = target(m, r.t("MEMBERCODE"));
                if (t == m) throw new Refusal("Please select a member");
                long a = amount(r.t("AMOUNT"));
                Voucher v = new Voucher();
                v.no = "" + (++voucherNo); v.by = m.code; v.member = t.code; v.vdate = r.t("VDATE").isEmpty() ? LocalDate.now() : date(r.t("VDATE"));
                v.amount = a; v.refNo = r.t("REFNO"); v.remarks = r.t("REMARKS");
                vouchers.add(v);
                os(m, t, "1")[1] += a;
                return ok("Voucher " + v.no + " of Rs " + money(a) + " saved for " + t.firm + " (" + t.code + ")");
            }
            case "GVL": {
                LocalDate from = date(r.t("FROMDATE")), to = date(r.t("TODATE"));
                List<Map<String, Object>> l = new ArrayList<>();
                for (Voucher v : vouchers)
                    if (v.by.equals(m.code) && inRange(v.vdate.atStartOfDay(), from, to)) {
                        Member t = members.get(v.member);
                        l.add(row("VOUCHERNO", v.no, "VDATE", D.format(v.vdate), "FIRMNAME", t.firm, "MEMBERCODE", t.code, "AMOUNT", money(v.amount),
                                "REFNO", v.refNo, "REMARKS", v.remarks, "STATUS", v.status));
                    }
                return rows(l);
            }
            case "CVCH":
                for (Voucher v : vouchers)
                    if (v.no.equals(r.t("VOUCHERNO")) && v.by.equals(m.code)) {
                        if (!v.status.equals("Active")) throw new Refusal("Voucher " + v.no + " is already cancelled");
                        v.status = "Cancelled";
                        os(m, members.get(v.member), "1")[1] -= v.amount;
                        return ok("Voucher " + v.no + " cancelled");
                    }
                throw new Refusal("Voucher " + r.t("VOUCHERNO") + " not found");
            case "MDB": {
                Member t = target(m, r.t("MEMBERCODE"));
                if (t == m) throw new Refusal("Please select a member");
                long a = amount(r.t("AMOUNT"));
                if (r.t("REASON").isEmpty()) throw new Refusal("Please enter reason");
                String w = wallet(t, r.t("WALLET"));
                need(w.equals("2") ? t.dmr : t.main, a, "Insufficient balance in the member's wallet");
                post(t, w, -a, "Debited by " + m.firm + " (" + m.code + "): " + r.t("REASON"));
                post(m, "1", a, "Debit from " + t.firm + " (" + t.code + "): " + r.t("REASON"));
                os(m, t, w)[2] += a;
                notify(t.code, "Balance debited", "Rs " + money(a) + " debited by " + m.firm + ": " + r.t("REASON"));
                return ok("Rs " + money(a) + " debited from " + t.firm + " (" + t.code + ")");
            }
            case "RDM": {
                long a = amount(r.t("AMOUNT"));
                need(m.comm, a, "Insufficient discount balance");
                post(m, "C", -a, "Redeemed to main balance");
                post(m, "1", a, "Discount redeemed");
                return ok("Rs " + money(a) + " moved to your main balance", "BALANCE", balanceText(m), "DISCOUNT", money(m.comm));
            }
        }
        throw new Refusal("Unknown request type " + rt);
    }

    // ---------------------------------------------------------------- operations

    private Map<String, Object> login(Req r) {
        int ver;
        try { ver = Integer.parseInt(r.t("APPVER")); } catch (NumberFormatException e) { ver = 0; }
        if (ver < Integer.parseInt(config.get("MINVER"))) throw new Refusal("2", "A new version of the app is available. Please update to continue");
        Member m = byMobile(r.t("USERID"));
        if (m == null) m = members.get(r.t("USERID").toUpperCase());
        if (m == null || !m.password.equals(r.t("PASSWORD"))) throw new Refusal("Invalid User ID or Password");
        int otpStatus = 0;
        if (m.otpOn && r.t("OTPFLAG").equals("1")) {
            String otp = String.format("%06d", random.nextInt(1000000));
            otps.put(m.mobile, otp);
            lastOtp.put(m.mobile, otp);
            System.out.println("OTP for " + m.mobile + ": " + otp);
            otpStatus = 1;
        }
        return ok(row("MOBILENO", m.mobile, "SMSPWD", m.pin, "MEMBERID", m.id, "MEMBERCODE", m.code, "MEMBERNAME", m.name, "FIRMNAME", m.firm,
                "MEMBERTYPE", m.type, "RTLEVEL", "3", "BALANCE", balanceText(m), "DISCOUNT", money(m.comm), "DMR", m.dmrFlag, "ATS", m.ats ? "1" : "0",
                "SMSPIN", m.smsPinReq ? "1" : "0", "PG", m.pg ? "1" : "0", "OTPSTATUS", otpStatus, "NOTIFYKEY", m.notifyKey));
    }

    private Map<String, Object> forgotPassword(Req r) {
        Member m = byMobile(r.t("MOBILE"));
        if (m == null || !m.email.equalsIgnoreCase(r.t("EMAIL")) || !m.pin.equals(r.t("SMSPIN")))
            throw new Refusal("Mobile number, e-mail or SMS PIN does not match");
        m.password = String.format("%06d", random.nextInt(1000000));
        return ok("Your new password is " + m.password);
    }

    private Map<String, Object> enquiry(Req r) {
        if (r.t("NAME").isEmpty()) throw new Refusal("Please enter name");
        if (!r.t("MOBILE").matches("\\d{10}")) throw new Refusal("Please enter a valid 10 digit mobile number");
        Map<String, String> e = new LinkedHashMap<>();
        e.put("ENQUIRYNO", "" + (++enquiryNo));
        for (String t : new String[]{"MTYPE", "NAME", "FIRM", "MOBILE", "CITY", "STATE"}) e.put(t, r.t(t));
        e.put("DATE", DT.format(LocalDateTime.now()));
        enquiries.add(e);
        return ok("Thank you " + r.t("NAME") + ". Your enquiry number is " + enquiryNo + ". We will call you on " + r.t("MOBILE"));
    }

    private Map<String, Object> recharge(Member m, Req r, int type) {
        Operator o = null;
        for (Operator x : operators) if (x.sms.equalsIgnoreCase(r.t("OPRCODE")) && x.type == type) o = x;
        if (o == null) throw new Refusal("Invalid operator " + r.t("OPRCODE"));
        String cust = r.t("CUSTMOBILE");
        if (type == 2 ? !cust.matches("\\d{6,16}") : !cust.matches("\\d{10}"))
            throw new Refusal(type == 2 ? "Please enter a valid customer ID" : "Please enter a valid 10 digit mobile number");
        long a = amount(r.t("AMOUNT"));
        String w = r.t("WALLET").equals("2") ? wallet(m, "2") : "1";
        Txn t = debitTxn(m, o, w, cust, "", a, "Recharge");
        String[] c = dthCustomers.get(o.sms + "|" + cust);
        if (c != null) c[4] = money(paise(c[4]) + a);
        return ok("Recharge of Rs " + money(a) + " for " + cust + " on " + o.name + " successful. Txn No " + t.no,
                "BALANCE", balanceText(m), "DISCOUNT", money(m.comm));
    }

    /** Debits a payment, credits the member's discount, records the transaction and ledger rows. */
    private Txn debitTxn(Member m, Operator o, String w, String cust, String custName, long a, String what) {
        need(w.equals("2") ? m.dmr : m.main, a, "Insufficient balance");
        Txn t = new Txn();
        t.no = "" + (++txnNo); t.member = m.code; t.op = o; t.cust = cust; t.custName = custName; t.amount = a; t.date = LocalDateTime.now();
        t.disc = BigDecimal.valueOf(a).multiply(discount(m, o.type)).divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue();
        t.statusMsg = "Operator ref " + o.sms + t.no;
        transactions.add(t);
        post(m, w, -a, what + " " + cust + " " + o.name + " Txn " + t.no);
        if (t.disc > 0) post(m, "C", t.disc, "Discount on Txn " + t.no);
        return t;
    }

    private Map<String, Object> fieldList(Operator o) {
        List<Map<String, Object>> l = new ArrayList<>();
        l.add(row("FLDID", o.serviceId + "1", "FLDNAME", "Consumer No", "FLDTYPE", "Text", "MAXLEN", 20, "ISPF", 1, "ISAF", 0, "ISMND", 1));
        if (choices.containsKey(o.sms))
            l.add(row("FLDID", o.serviceId + "4", "FLDNAME", choices.get(o.sms).get(0)[0], "FLDTYPE", "master", "MAXLEN", 10, "ISPF", 0, "ISAF", 0, "ISMND", 1));
        l.add(row("FLDID", o.serviceId + "2", "FLDNAME", "Customer Name", "FLDTYPE", "Text", "MAXLEN", 50, "ISPF", 0, "ISAF", 0, "ISMND", 0));
        l.add(row("FLDID", o.serviceId + "3", "FLDNAME", "Amount", "FLDTYPE", "Numeric", "MAXLEN", 8, "ISPF", 0, "ISAF", 1, "ISMND", 1));
        return rows(l, "ISVBE", 1);
    }

    /** DATA: "id|value$id|value", HTML-encoded by the app on top of the envelope's XML escaping. */
    private Map<String, String> billData(Req r) {
        Map<String, String> d = new HashMap<>();
        for (String p : StandInServer.unescape(r.t("DATA")).split("\\$")) {
            int i = p.indexOf('|');
            if (i > 0) d.put(p.substring(0, i).trim(), p.substring(i + 1).trim());
        }
        return d;
    }

    private Bill bill(Operator o, String consumer) {
        if (consumer.isEmpty()) throw new Refusal("Please enter consumer number");
        Bill b = bills.get(o.sms + "|" + consumer);
        if (b == null) throw new Refusal("Invalid consumer number " + consumer + " for " + o.name);
        return b;
    }

    private Map<String, Object> billPayment(Member m, Req r) {
        Operator o = opBySid(r.t("SID"), 11);
        Map<String, String> data = billData(r);
        Bill b = bill(o, data.getOrDefault(o.serviceId + "1", ""));
        if (choices.containsKey(o.sms) && choices.get(o.sms).stream().noneMatch(c -> c[2].equals(data.get(o.serviceId + "4"))))
            throw new Refusal("Please select " + choices.get(o.sms).get(0)[0]);
        long a = amount(data.getOrDefault(o.serviceId + "3", ""));
        Txn t = debitTxn(m, o, "1", b.consumer, b.name, a, "Bill payment");
        b.due = Math.max(0, b.due - a);
        return ok("Bill payment of Rs " + money(a) + " for consumer " + b.consumer + " on " + o.name + " successful. Txn No " + t.no);
    }

    private Map<String, Object> earnings(Member m, Req r) {
        Member t = target(m, r.t("MEMBERCODE"));
        LocalDate from = date(r.t("FD")), to = date(r.t("TD"));
        Map<Integer, long[]> by = new TreeMap<>();
        for (Txn x : transactions)
            if (x.member.equals(t.code) && x.status.equals("Success") && inRange(x.date, from, to)) {
                long[] s = by.computeIfAbsent(x.op.type, k -> new long[3]);
                s[0]++; s[1] += x.disc; s[2] += x.amount;
            }
        long disc = 0, amt = 0;
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map.Entry<Integer, long[]> e : by.entrySet()) {
            long[] s = e.getValue();
            disc += s[1]; amt += s[2];
            l.add(row("SID", "" + e.getKey(), "SNAME", serviceTypes.get("" + e.getKey()), "TTRN", "" + s[0], "CHG", "0.00", "DISC", money(s[1]), "TAMT", money(s[2])));
        }
        return rows(l, "TAMT", money(amt), "TCHG", "0.00", "TDISC", money(disc));
    }

    private Map<String, Object> ledgerRows(Member t, String w, String fromS, String toS) {
        LocalDate from = date(fromS), to = date(toS);
        List<Map<String, Object>> l = new ArrayList<>();
        for (LedgerRow x : ledgers.getOrDefault(t.code + "|" + w, List.of()))
            if (inRange(x.date, from, to))
                l.add(row("TRNDATE", DT.format(x.date), "PARTICULARS", x.particulars, "CRAMT", money(x.cr), "DRAMT", money(x.dr), "BALANCE", money(x.bal)));
        return rows(l);
    }

    private Map<String, Object> memberOutstanding(Member m, Req r) {
        String w = wallet(r.t("WALLET"));
        Member only = r.t("MEMBERCODE").isEmpty() ? null : target(m, r.t("MEMBERCODE"));
        long total = 0;
        List<Map<String, Object>> l = new ArrayList<>();
        for (Member t : members.values()) {
            if (!below(t, m) || (only != null && only != t)) continue;
            long[] o = os(m, t, w);
            long out = o[0] - o[1] - o[2];
            total += out;
            l.add(row("MEMBERID", t.id, "MEMBERCODE", t.code, "FIRMNAME", t.firm, "REFILL", money(o[0]), "RECEIVED", money(o[1]), "DEBIT", money(o[2]),
                    "OUTSTANDING", money(out), "BAL", money(w.equals("2") ? t.dmr : t.main)));
        }
        return rows(l, "TOTALOS", money(total));
    }

    private Map<String, Object> topupAction(Member m, Req r) {
        Topup t = null;
        for (Topup x : topups) if (x.id.equals(r.t("ORDERID")) && x.from.equals(m.code) && x.status == 0) t = x;
        if (t == null) throw new Refusal("Top-up request " + r.t("ORDERID") + " not found");
        Member q = members.get(t.to);
        if (r.t("STATUS").equals("9")) {
            t.status = 9; t.remarks = r.t("REMARKS"); t.topupDate = LocalDateTime.now();
            notify(q.code, "Top-up request rejected", "Your top-up request " + t.id + " of Rs " + money(t.orderAmt) + " is rejected. " + t.remarks);
            return ok("Top-up request " + t.id + " rejected");
        }
        if (!r.t("STATUS").equals("1")) throw new Refusal("Invalid status " + r.t("STATUS"));
        long a = r.t("AMOUNT").isEmpty() ? t.orderAmt : amount(r.t("AMOUNT"));
        String w = r.t("WALLET").isEmpty() ? t.wallet : wallet(q, r.t("WALLET"));
        need(m.main, a, "Insufficient balance");
        post(m, "1", -a, "Topup to " + q.firm + " (" + q.code + ") order " + t.id);
        post(q, w, a, "Topup from " + m.firm + " (" + m.code + ") order " + t.id);
        t.status = 1; t.topupAmt = a; t.topupDate = LocalDateTime.now(); t.wallet = w; t.remarks = r.t("REMARKS");
        os(m, q, w)[0] += a;
        notify(q.code, "Top-up request accepted", "Your top-up request " + t.id + " is accepted. Rs " + money(a) + " credited");
        return ok("Top-up request " + t.id + " accepted. Rs " + money(a) + " transferred to " + q.firm);
    }

    private Map<String, Object> topupList(Member m, Req r) {
        Member only = r.t("MEMBERCODE").isEmpty() ? null : target(m, r.t("MEMBERCODE"));
        LocalDate from = date(r.t("FROMDATE")), to = date(r.t("TODATE"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Topup t : topups) {
            if (!t.from.equals(m.code) || t.status != 1 || (only != null && !only.code.equals(t.to)) || !inRange(t.topupDate, from, to)) continue;
            Member q = members.get(t.to);
            l.add(row("FIRMNAME", q.firm, "MEMBERCODE", q.code, "ORDERDATE", DT.format(t.orderDate), "ORDERAMT", money(t.orderAmt), "PAYMENTMODE", t.mode,
                    "TOPUPDATE", DT.format(t.topupDate), "TOPUPAMT", money(t.topupAmt)));
        }
        long total = 0;
        for (Map.Entry<String, long[]> e : outstanding.entrySet())
            if (e.getKey().startsWith(m.code + "|") && (only == null || e.getKey().startsWith(m.code + "|" + only.code + "|")))
                total += e.getValue()[0] - e.getValue()[1] - e.getValue()[2];
        return rows(l, "TOTALOS", money(total));
    }

    private Map<String, Object> dthActivation(Member m, Req r) {
        Operator o = opBySid(r.t("SERID"), 2);
        String[] plan = null;
        for (String[] p : dthPlans.getOrDefault(o.sms, List.of())) if (p[0].equals(r.t("PLANID"))) plan = p;
        if (plan == null) throw new Refusal("Please select a plan of " + o.name);
        int n;
        try { n = Integer.parseInt(r.t("CONNECTIONS")); } catch (NumberFormatException e) { n = 0; }
        if (n < 1) throw new Refusal("Please enter number of connections");
        if (r.t("FNAME").isEmpty()) throw new Refusal("Please enter first name");
        if (!r.t("MOBILE").matches("\\d{10}")) throw new Refusal("Please enter a valid 10 digit mobile number");
        if (r.t("ADDRESS").isEmpty()) throw new Refusal("Please enter address");
        long cost = (paise(plan[5]) - paise(plan[6])) * n;
        need(m.main, cost, "Insufficient balance");
        String name = (r.t("FNAME") + " " + r.t("LNAME")).trim();
        Txn t = new Txn();
        t.no = "" + (++txnNo); t.member = m.code; t.op = o; t.cust = r.t("MOBILE"); t.custName = name; t.amount = cost; t.date = LocalDateTime.now();
        t.status = "Pending"; t.statusMsg = "New connection booked: " + n + " x " + plan[4];
        transactions.add(t);
        post(m, "1", -cost, "DTH activation " + o.name + " " + n + " x " + plan[4] + " Booking " + t.no);
        return ok("DTH activation booked for " + name + ": " + n + " x " + plan[4] + " on " + o.name + ", Rs " + money(cost) + " debited. Booking No " + t.no);
    }

    private Map<String, Object> registration(Member m, Req r) {
        String type = r.t("MTYPE");
        if (!type.equals("2") && !type.equals("3")) throw new Refusal("Please select member type");
        if (Integer.parseInt(type) <= Integer.parseInt(m.type)) throw new Refusal("You cannot register a member of this type");
        if (r.t("FNAME").isEmpty()) throw new Refusal("Please enter first name");
        if (r.t("FIRM").isEmpty()) throw new Refusal("Please enter firm name");
        if (!r.t("MOBILE").matches("\\d{10}")) throw new Refusal("Please enter a valid 10 digit mobile number");
        if (byMobile(r.t("MOBILE")) != null) throw new Refusal("Mobile number " + r.t("MOBILE") + " is already registered");
        String pattern = r.t("PATTERNID").isEmpty() ? m.pattern : r.t("PATTERNID"), group = r.t("GROUPID").isEmpty() ? m.group : r.t("GROUPID");
        if (!patterns.containsKey(pattern)) throw new Refusal("Invalid pattern " + pattern);
        if (!groups.containsKey(group)) throw new Refusal("Invalid group " + group);
        Member n = new Member();
        n.code = (type.equals("2") ? "D" : "R") + String.format("%04d", members.size() + 1);
        n.id = "" + (members.size() + 1); n.mobile = r.t("MOBILE"); n.type = type; n.parent = m.code;
        n.password = String.format("%06d", random.nextInt(1000000)); n.pin = String.format("%04d", 1000 + random.nextInt(9000));
        n.name = String.join(" ", List.of(r.t("FNAME"), r.t("MNAME"), r.t("LNAME"))).replaceAll("\\s+", " ").trim();
        n.firm = r.t("FIRM"); n.email = r.t("EMAIL"); n.gender = r.t("GENDER"); n.address = r.t("ADDRESS"); n.city = r.t("CITY"); n.pincode = r.t("PINCODE");
        n.state = states.getOrDefault(r.t("STATE"), r.t("STATE")); n.pattern = pattern; n.group = group; n.pan = ""; n.aadhaar = "";
        n.bdate = r.t("BDATE");
        try { n.bdate = D.format(IN.parse(n.bdate)); } catch (RuntimeException ignored) { }
        n.dmrFlag = 1; n.smsPinReq = true;
        members.put(n.code, n);
        notify(n.code, "Welcome", "Your account " + n.code + " is active");
        return ok("Member registered. Code " + n.code + ", password " + n.password + ", SMS PIN " + n.pin);
    }

    // ---------------------------------------------------------------- helpers

    Member auth(Req r) {
        Member m = byMobile(r.t("MOBILENO"));
        if (m == null || r.t("SMSPWD").isEmpty() || !m.pin.equals(r.t("SMSPWD"))) throw new Refusal("Invalid mobile number or SMS PIN");
        return m;
    }
    public Member byMobile(String mobile) {
        for (Member m : members.values()) if (m.mobile.equals(mobile)) return m;
        return null;
    }
    /** "" = the caller; otherwise a member (code or mobile) below the caller. */
    Member target(Member caller, String code) {
        if (code.isEmpty() || code.equalsIgnoreCase(caller.code)) return caller;
        Member t = members.get(code.toUpperCase());
        if (t == null) t = byMobile(code);
        if (t == null) throw new Refusal("Member " + code + " not found");
        if (!below(t, caller)) throw new Refusal("Member " + code + " is not below you");
        return t;
    }
    boolean below(Member t, Member caller) {
        for (Member p = members.get(t.parent); p != null; p = members.get(p.parent)) if (p == caller) return true;
        return false;
    }
    /** TO "1" = the admin at the top, "2" = the parent. */
    Member giver(Member m, String to) {
        Member g = members.get(m.parent);
        if (to.equals("1")) while (g != null && members.get(g.parent) != null) g = members.get(g.parent);
        else if (!to.equals("2")) throw new Refusal("Please select to whom");
        if (g == null) throw new Refusal("There is no member above you");
        return g;
    }
    Operator opBySid(String sid, int type) {
        for (Operator o : operators)
            if (o.serviceId.equals(sid) && (type < 11 ? o.type == type : o.type >= 11)) return o;
        throw new Refusal("Invalid operator " + sid);
    }
    private List<Txn> myTxns(Member m) {
        List<Txn> l = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) if (transactions.get(i).member.equals(m.code)) l.add(transactions.get(i));
        return l;
    }
    private Map<String, Object> trnRow(Txn t) {
        return row("TRNNO", t.no, "TRNDATE", DT.format(t.date), "CUSTOMERMOBILE", t.cust, "AMOUNT", money(t.amount), "STATUSTEXT", t.status,
                "SERVICENAME", t.op.name, "SERVICEID", t.op.serviceId, "SERVICETYPE", "" + t.op.type, "OPRID", t.op.oprId, "STATUSMSG", t.statusMsg);
    }
    private static String statusFilter(String s) {
        switch (s) {
            case "1": return "Success";
            case "0": return "Pending";
            case "2": return "Failure";
            case "": case "-1": return null;
        }
        return s;
    }
    private Map<String, Object> idName(Map<String, String> m, String idKey, String nameKey) {
        List<Map<String, Object>> l = new ArrayList<>();
        m.forEach((k, v) -> l.add(row(idKey, k, nameKey, v)));
        return rows(l);
    }
    private int callsToday(Member m) {
        int n = 0;
        for (String[] c : callRequests) if (c[0].equals(m.code) && c[1].equals(D.format(LocalDate.now()))) n++;
        return n;
    }
    BigDecimal discount(Member m, int type) {
        Map<String, BigDecimal> p = discounts.getOrDefault(m.pattern, Map.of());
        BigDecimal d = p.get("" + type);
        return d != null ? d : type >= 11 ? p.getOrDefault("*", BigDecimal.ZERO) : BigDecimal.ZERO;
    }
    long[] os(Member giver, Member t, String w) { return outstanding.computeIfAbsent(giver.code + "|" + t.code + "|" + w, k -> new long[3]); }

    static String wallet(String w) { return w.equals("2") ? "2" : "1"; }
    String wallet(Member m, String w) {
        if (w.equals("2") && m.dmrFlag != 2) throw new Refusal("DMR wallet is not available for " + m.code);
        return wallet(w);
    }
    static void need(long have, long amount, String msg) { if (have < amount) throw new Refusal(msg); }

    void post(Member m, String w, long delta, String text) {
        long b = w.equals("2") ? (m.dmr += delta) : w.equals("C") ? (m.comm += delta) : (m.main += delta);
        ledger(m, w, delta, b, text);
    }
    private void ledger(Member m, String w, long delta, long bal, String text) {
        LedgerRow r = new LedgerRow();
        r.date = LocalDateTime.now(); r.particulars = text; r.bal = bal;
        if (delta >= 0) r.cr = delta; else r.dr = -delta;
        ledgers.computeIfAbsent(m.code + "|" + w, k -> new ArrayList<>()).add(r);
    }
    void notify(String code, String title, String msg) {
        Notification n = new Notification();
        n.id = "" + (++notifyNo); n.member = code; n.title = title; n.message = msg; n.date = LocalDateTime.now();
        notifications.add(n);
    }

    public String balanceText(Member m) { return m.dmrFlag == 2 ? money(m.main) + "|" + money(m.dmr) : money(m.main); }
    public static String money(long paise) { return BigDecimal.valueOf(paise, 2).toPlainString(); }
    static long paise(String rupees) { return new BigDecimal(rupees.trim()).setScale(2, RoundingMode.HALF_UP).unscaledValue().longValueExact(); }
    static long amount(String s) {
        long a;
        try { a = paise(s); } catch (RuntimeException e) { throw new Refusal("Please enter a valid amount"); }
        if (a <= 0) throw new Refusal("Amount must be greater than zero");
        return a;
    }
    /** A request date d/M/yyyy (trimmed); "" = no bound. */
    static LocalDate date(String s) {
        if (s.trim().isEmpty()) return null;
        try { return LocalDate.parse(s.trim(), IN); } catch (RuntimeException e) { throw new Refusal("Invalid date " + s.trim()); }
    }
    static boolean inRange(LocalDateTime t, LocalDate from, LocalDate to) {
        return (from == null || !t.toLocalDate().isBefore(from)) && (to == null || !t.toLocalDate().isAfter(to));
    }
}
