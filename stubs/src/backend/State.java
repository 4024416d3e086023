// Stand-in for the app's backend: the in-memory state the stand-in server keeps (drivers and tokens,
// SMS codes, registrations, orders by district, money, duty, shifts), with the rules that change it.
package backend;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class State {

    /** The secrets the app mixes into md5(phone + timestamp + secret). */
    public static final String LOGIN_SECRET = "YOUR_LICENSE_KEY", REGISTRATION_SECRET = "APP_ID_PLACEHOLDER";
    public static final long SIGN_TIME_WINDOW = 300;
    public static final int URGENT_ACCEPT_SECONDS = 30, NO_SHOW_MINUTES = 10, PROMO_FRIEND_BONUS = 300;
    /** Order statuses. */
    public static final int FREE = 1, ACCEPTED = 3, ARRIVED = 4, IN_PROGRESS = 5, COMPLETED = 6, PAID = 7,
            DELAYED_TAKEN = 11, CANCELLED = 0;
    /** Transaction types. */
    public static final int TX_COMMISSION = 1, TX_CASHLESS = 2, TX_PENALTY = 3, TX_TOP_UP = 4, TX_SHIFT = 5,
            TX_PROMO = 6, TX_DUTY_PENALTY = 7;
    static final Map<Integer, String> TX_NAMES = Map.of(TX_COMMISSION, "Комиссия сервиса",
            TX_CASHLESS, "Оплата заказа по безналу", TX_PENALTY, "Штраф за отказ от заказа",
            TX_TOP_UP, "Пополнение баланса", TX_SHIFT, "Оплата смены", TX_PROMO, "Бонус по промокоду",
            TX_DUTY_PENALTY, "Штраф по дежурству");

    public record City(int id, String name, double lat, double lon, String timeZone, int regionId,
                       int minimalAutoYear, String bounds) {
    }

    public record District(int id, int cityId, String name) {
    }

    /** Prices: landing, per km over the included km, per km out of town, per waiting minute over the
     *  included minutes, per trip minute; never under the minimal price. */
    public record Taximeter(int id, int cityId, String name, int classAuto, int includedMin, int includedKm,
                            double landing, double addKm, double addKmOutCity, double addMin, double addRuntimeMin,
                            double minimal, double rentHour, double includedKmRent) {
    }

    public record Model(int id, int brandId, String name, int classAuto, boolean popular) {
    }

    public record TerminalZone(String name, double lat, double lon, double radiusMeters) {
    }

    public record ShiftType(int id, String name, int price, int hours) {
    }

    public record Tx(long id, long orderId, long dateCreated, int type, double amount) {
    }

    public static final class Stop {
        public String address;
        public double lat, lon;

        Stop(String address, double lat, double lon) {
            this.address = address;
            this.lat = lat;
            this.lon = lon;
        }
    }

    public static final class Order {
        public long id, timeWhen, acceptedAt, completedAt;
        public int districtId, classAuto = 1, type = 1, calculationId = 1, clientId, passengers = 1, arrivalMin;
        public int status = FREE, driverId, declineReason;
        public Stop from;
        public final List<Stop> to = new ArrayList<>();
        public String clientName, clientPhone, entrance = "", comment = "", addInfo = "", optionsComment = "";
        public String confirmCode, acceptKind;
        public boolean delayed, codeRequired, codeConfirmed, finalized;
        /** Seconds from acceptance to arrival, trip start, completion and payment. */
        public long s4, s5, s6, s7;
        /** Taximeter data from the app (minutes for the times). */
        public double km, kmIn, kmOut, timeWait, runtime, appPrice, price;
        public byte[] track;
    }

    public static final class Auto {
        public int id, brandId, modelId, year, classAuto = 1, seats = 4;
        public String name, number, color;
    }

    /** An order offered to or taken by a driver, for the reports: kind free/rush/second/delayed. */
    public static final class Offer {
        public long time, orderId;
        public String kind, outcome = "";
    }

    public static final class Driver {
        public int id, cityId, shiftType, pushedDelayedStatus;
        public String phone, token, name, lastName, middleName = "", email = "", promoCode, enteredPromo;
        public String page = "", registrationId, appsflyerUid, blockMessage;
        public double rating = 5.0, percent = 15;
        public boolean working, wantsWork;
        public Double lat, lon;
        public long currentOrderId, nextOrderId, urgentOrderId, urgentOfferedAt, secondOrderId, secondOfferedAt;
        public long pushedDelayedId, cancelledOrderId, blockEnd, shiftPaidTill, terminalEnteredAt, lastSyncAt;
        public Map<String, Object> askPhoto;
        public final Map<Integer, byte[]> askPhotos = new HashMap<>();
        public double[] alert;
        public Auto auto;
        public List<Integer> classAuto = new ArrayList<>(List.of(1));
        public int acceptTrips = 1, childSeat, childSeat2, disabledHelp, disabledDog, disabledWheelchair, showSpecialOptions = 1;
        public final List<Map<String, Object>> notifications = new ArrayList<>();
        public final Set<Integer> duties = new LinkedHashSet<>();
        public final List<Tx> transactions = new ArrayList<>();
        public final List<Offer> offers = new ArrayList<>();
        public final Set<Long> seenFreeIds = new LinkedHashSet<>();
    }

    public static final class Registration {
        public String token, phone, name = "", lastName = "", middleName = "", email = "", emailCode;
        public String autoName, autoNumber, autoColor, message;
        public int cityId, autoYear, brandId, modelId, status = 1;
        public boolean emailConfirmed;
        public final Map<String, byte[]> photos = new LinkedHashMap<>();
    }

    public static final class DutyPeriod {
        public int id, places, penalty;
        public LocalDate date;
        public LocalTime start, end;
        public final Set<Integer> drivers = new LinkedHashSet<>();
    }

    public long clockShift;
    public Boolean nightMode;
    public boolean shiftRequired;
    public String supportPhone = "+74957770000";
    public final List<City> cities = new ArrayList<>();
    public final List<District> districts = new ArrayList<>();
    public final List<Taximeter> taximeters = new ArrayList<>();
    public final Map<Long, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    public final Map<String, Registration> registrations = new LinkedHashMap<>();
    public final Map<String, String> loginCodes = new HashMap<>(), registrationCodes = new HashMap<>(),
            lastSms = new HashMap<>();
    public final Map<Integer, String> autoClasses = new LinkedHashMap<>(), brands = new LinkedHashMap<>();
    public final Set<Integer> popularBrands = new LinkedHashSet<>();
    public final List<Model> models = new ArrayList<>();
    public final Map<Integer, DutyPeriod> dutyPeriods = new LinkedHashMap<>();
    public final List<TerminalZone> terminalZones = new ArrayList<>();
    public final List<ShiftType> shiftTypes = new ArrayList<>();
    public final Map<String, Integer> promoCampaigns = new LinkedHashMap<>();
    public int applicationInstalledPings;

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    State() {
        City c = new City(1, "Москва", 55.7558, 37.6173, "Europe/Moscow", 77, 2012,
                "55.9110,37.5430,55.8940,37.7280,55.8200,37.8430,55.7070,37.8390,55.5730,37.6650,"
                        + "55.5800,37.4900,55.6620,37.4300,55.7800,37.3700,55.8700,37.3950");
        cities.add(c);
        districts.add(new District(1, 1, "Центр"));
        districts.add(new District(2, 1, "Север"));
        autoClasses.put(1, "Эконом");
        autoClasses.put(2, "Комфорт");
        autoClasses.put(3, "Бизнес");
        taximeters.add(new Taximeter(1, 1, "Эконом", 1, 3, 2, 99, 15, 25, 8, 5, 150, 600, 10));
        taximeters.add(new Taximeter(2, 1, "Комфорт", 2, 3, 2, 149, 20, 30, 10, 7, 250, 900, 10));
        taximeters.add(new Taximeter(3, 1, "Бизнес", 3, 5, 3, 299, 35, 45, 15, 12, 500, 1500, 15));
        brand(1, "Lada", true, "Granta", 1, "Vesta", 1, "Largus", 1);
        brand(2, "Hyundai", true, "Solaris", 1, "Creta", 2);
        brand(3, "Kia", true, "Rio", 1, "K5", 2);
        brand(4, "Toyota", false, "Camry", 3, "Corolla", 2);
        brand(5, "Skoda", false, "Octavia", 2, "Rapid", 1);
        brand(6, "Volkswagen", false, "Polo", 1);
        shiftTypes.add(new ShiftType(1, "Смена 12 часов", 300, 12));
        shiftTypes.add(new ShiftType(2, "Смена 24 часа", 500, 24));
        shiftTypes.add(new ShiftType(3, "Неделя", 2500, 168));
        terminalZones.add(new TerminalZone("Аэропорт Шереметьево", 55.9726, 37.4146, 3000));
        promoCampaigns.put("WELCOME", 100);

        long now = now(), tomorrow = today(c).plusDays(1).atStartOfDay(zone(c)).toEpochSecond();
        putOrder(1, "ул. Тверская, 7", 55.7579, 37.6120, "Курский вокзал", 55.7570, 37.6610, "Анна", now, false).codeRequired = true;
        putOrder(1, "Никольская ул., 10", 55.7570, 37.6230, "Парк Горького", 55.7298, 37.6010, "Игорь", now, false).calculationId = 2;
        putOrder(1, "ул. Арбат, 24", 55.7500, 37.5930, "Москва-Сити", 55.7490, 37.5370, "Мария", now, false).classAuto = 2;
        putOrder(2, "ВДНХ, главный вход", 55.8260, 37.6370, "м. Ботанический сад", 55.8450, 37.6380, "Олег", now, false).codeRequired = true;
        Order o = putOrder(2, "ул. Милашенкова, 4", 55.8230, 37.5880, "Шереметьево, терминал B", 55.9726, 37.4146, "Светлана", now, false);
        o.calculationId = 2;
        o.codeRequired = true;
        putOrder(1, "ул. Покровка, 17", 55.7590, 37.6450, "Аэропорт Внуково", 55.6050, 37.2860, "Павел", now + 3 * 3600, true);
        putOrder(1, "Садовая-Кудринская ул., 3", 55.7620, 37.5840, "Аэропорт Домодедово", 55.4100, 37.9000, "Елена", tomorrow + 9 * 3600, true);
        putOrder(2, "Ярославское ш., 12", 55.8600, 37.6950, "Казанский вокзал", 55.7730, 37.6570, "Николай", tomorrow + 27000, true);
    }

    private void brand(int id, String name, boolean popular, Object... models) {
        brands.put(id, name);
        if (popular) popularBrands.add(id);
        for (int i = 0; i < models.length; i += 2) {
            this.models.add(new Model(id * 100 + i / 2 + 1, id, (String) models[i], (Integer) models[i + 1], i == 0));
        }
    }

    public Model model(int id) {
        for (Model m : models) if (m.id() == id) return m;
        return null;
    }

    // ---- clock and helpers

    public long now() {
        return System.currentTimeMillis() / 1000 + clockShift;
    }

    public long newId() {
        return ++nextId;
    }

    public String code4() {
        return String.format("%04d", random.nextInt(10000));
    }

    public String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    public static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    public City city(int id) {
        for (City c : cities) if (c.id() == id) return c;
        return cities.get(0);
    }

    public ZoneId zone(City c) {
        return ZoneId.of(c.timeZone());
    }

    public ZonedDateTime local(long unix, City c) {
        return Instant.ofEpochSecond(unix).atZone(zone(c));
    }

    public LocalDate today(City c) {
        return local(now(), c).toLocalDate();
    }

    public static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    public static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    public static String money(double v) {
        return (v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.2f", v).replace('.', ',')) + " ₽";
    }

    void sms(String phone, Map<String, String> codes) {
        String code = code4();
        codes.put(digits(phone), code);
        lastSms.put(digits(phone), code);
        System.out.println("[backend] SMS to " + phone + ": код " + code);
    }

    /** The last SMS code sent to the phone (login or registration). */
    public String lastSmsCode(String phone) {
        return lastSms.get(digits(phone));
    }

    // ---- drivers and money

    public Driver driverByToken(String token) {
        for (Driver d : drivers.values()) if (token != null && !token.isEmpty() && token.equals(d.token)) return d;
        return null;
    }

    public Driver driverByPhone(String phone) {
        for (Driver d : drivers.values()) if (d.phone.equals(digits(phone))) return d;
        return null;
    }

    public Registration registrationByPhone(String phone) {
        for (Registration r : registrations.values()) if (r.phone.equals(digits(phone))) return r;
        return null;
    }

    /** A new driver on first login, with the data of a finished registration for the phone if there is one. */
    public Driver createDriver(String phone, int cityId) {
        Driver d = new Driver();
        d.id = drivers.size() + 1;
        d.phone = digits(phone);
        d.cityId = cityId;
        d.promoCode = "DR" + (1000 + d.id);
        d.name = "Водитель";
        d.lastName = d.phone.substring(Math.max(0, d.phone.length() - 4));
        Auto a = d.auto = new Auto();
        a.id = d.id;
        a.modelId = models.get(0).id();
        a.number = "А" + d.phone.substring(Math.max(0, d.phone.length() - 3)) + "АА77";
        a.color = "белый";
        a.year = today(city(cityId)).getYear() - 3;
        Registration reg = registrationByPhone(phone);
        if (reg != null && reg.modelId != 0) {
            d.name = reg.name;
            d.lastName = reg.lastName;
            d.middleName = reg.middleName;
            d.email = reg.email;
            d.cityId = reg.cityId;
            a.modelId = reg.modelId;
            a.number = reg.autoNumber;
            a.color = reg.autoColor;
            a.year = reg.autoYear;
        }
        Model model = model(a.modelId);
        a.brandId = model.brandId();
        a.name = brands.get(a.brandId) + " " + model.name();
        a.classAuto = model.classAuto();
        d.classAuto = new ArrayList<>(List.of(a.classAuto));
        drivers.put(d.id, d);
        return d;
    }

    public double balance(Driver d) {
        return round2(d.transactions.stream().mapToDouble(Tx::amount).sum());
    }

    public Tx addTransaction(Driver d, long orderId, int type, double amount) {
        Tx t = new Tx(newId(), orderId, now(), type, round2(amount));
        d.transactions.add(t);
        return t;
    }

    void offer(Driver d, long orderId, String kind, String outcome) {
        Offer o = new Offer();
        o.time = now();
        o.orderId = orderId;
        o.kind = kind;
        o.outcome = outcome;
        d.offers.add(o);
    }

    void resolveOffer(Driver d, long orderId, String outcome) {
        for (Offer o : d.offers) if (o.orderId == orderId && o.outcome.isEmpty()) o.outcome = outcome;
    }

    public boolean shiftPaid(Driver d) {
        return d.shiftPaidTill > now();
    }

    // ---- orders

    /** Adds a free order (a pre-order when delayed) and returns it. */
    public Order putOrder(int districtId, String address, double lat, double lon, String toAddress, double toLat,
                          double toLon, String clientName, long timeWhen, boolean delayed) {
        Order o = new Order();
        o.id = newId();
        o.districtId = districtId;
        o.from = new Stop(address, lat, lon);
        o.to.add(new Stop(toAddress, toLat, toLon));
        o.clientId = (int) (o.id % 100000);
        o.clientName = clientName;
        o.clientPhone = "+7916" + String.format("%07d", o.id * 7919 % 10000000);
        o.timeWhen = timeWhen;
        o.delayed = delayed;
        o.confirmCode = code4();
        orders.put(o.id, o);
        return o;
    }

    public Order order(long id) {
        return orders.get(id);
    }

    public City orderCity(Order o) {
        for (District d : districts) if (d.id() == o.districtId) return city(d.cityId());
        return cities.get(0);
    }

    public Taximeter taximeterFor(int cityId, int classAuto) {
        Taximeter any = taximeters.get(0);
        for (Taximeter t : taximeters) {
            if (t.cityId() == cityId && t.classAuto() == classAuto) return t;
            if (t.cityId() == cityId) any = t;
        }
        return any;
    }

    /** The route length in km: straight lines between the stops, times 1.25 for the roads. */
    public double routeKm(Order o) {
        double m = 0;
        Stop prev = o.from;
        for (Stop s : o.to) {
            m += meters(prev.lat, prev.lon, s.lat, s.lon);
            prev = s;
        }
        return Math.round(m * 1.25 / 100) / 10.0;
    }

    public double price(Order o) {
        Taximeter t = taximeterFor(orderCity(o).id(), o.classAuto);
        double kmIn = o.kmIn > 0 || o.kmOut > 0 ? o.kmIn : o.km;
        double p = t.landing() + Math.max(0, kmIn - t.includedKm()) * t.addKm() + o.kmOut * t.addKmOutCity()
                + Math.max(0, o.timeWait - t.includedMin()) * t.addMin() + o.runtime * t.addRuntimeMin();
        return Math.round(Math.max(p, t.minimal()));
    }

    /** The penalty for dropping the order in a status: 3 before arrival, 4 after it, 11 a taken pre-order (within 2 h). */
    public double penalty(Order o, int status) {
        if (status == ACCEPTED) return 50;
        if (status == ARRIVED) return 100;
        return status == DELAYED_TAKEN && o.timeWhen - now() < 2 * 3600 ? 100 : 0;
    }

    public List<Order> freeOrders(int cityId, boolean delayed) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.status == FREE && o.delayed == delayed && orderCity(o).id() == cityId) list.add(o);
        return list;
    }

    public List<Order> myDelayed(Driver d) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.status == DELAYED_TAKEN && o.driverId == d.id) list.add(o);
        return list;
    }

    void takeCurrent(Driver d, Order o, String kind, int arrivalMin) {
        o.status = ACCEPTED;
        o.driverId = d.id;
        o.acceptKind = kind;
        o.acceptedAt = now();
        o.arrivalMin = arrivalMin;
        d.currentOrderId = o.id;
    }

    /** Ends the driver's current order and moves a queued next order up. */
    void releaseCurrent(Driver d) {
        Order next = orders.get(d.nextOrderId);
        d.currentOrderId = next != null && next.driverId == d.id ? next.id : 0;
        if (next != null) next.acceptedAt = now();
        d.nextOrderId = 0;
    }

    /** Takes the app's metered price (or computes one) once the order is completed and books the money. */
    void finalizeOrder(Driver d, Order o) {
        if (o.finalized) return;
        o.finalized = true;
        o.status = Math.max(o.status, COMPLETED);
        o.completedAt = now();
        o.price = o.appPrice > 0 ? o.appPrice : price(o);
        if (o.calculationId != 1) addTransaction(d, o.id, TX_CASHLESS, o.price);
        addTransaction(d, o.id, TX_COMMISSION, -o.price * d.percent / 100);
        d.rating = Math.min(5.0, round2(d.rating + 0.01));
    }

    // ---- operations for tests and for the stand-in's own events

    /** Offers the order to the driver as an urgent (dispatcher) order. */
    public void offerUrgent(Driver d, long orderId) {
        d.urgentOrderId = orderId;
        d.urgentOfferedAt = now();
        offer(d, orderId, "rush", "");
    }

    /** Offers the order as a second order during the driver's current trip. */
    public void offerSecond(Driver d, long orderId) {
        d.secondOrderId = orderId;
        d.secondOfferedAt = now();
        offer(d, orderId, "second", "");
    }

    /** Pushes a pre-order to the driver: 23 asks to accept a free one, 25 to confirm going to a taken one. */
    public void pushDelayed(Driver d, long orderId, int status) {
        d.pushedDelayedId = orderId;
        d.pushedDelayedStatus = status;
        if (status == 23) offer(d, orderId, "delayed", "");
    }

    /** Blocks the driver until the unix time (0: until unblocked); sync reports order status 20. */
    public void block(Driver d, String message, long until) {
        d.blockMessage = message;
        d.blockEnd = until;
        d.working = false;
    }

    public void unblock(Driver d) {
        d.blockMessage = null;
        d.blockEnd = 0;
    }

    public boolean blocked(Driver d) {
        if (d.blockMessage != null && d.blockEnd > 0 && d.blockEnd <= now()) unblock(d);
        return d.blockMessage != null;
    }

    /** Queues a notification (custom_id info/news/cancelOrder) that the driver's next sync delivers once. */
    public Map<String, Object> notify(Driver d, String type, String title, String message, String url) {
        Map<String, Object> n = BackendStub.m("id", (int) newId(), "custom_id", type, "title", title,
                "message", message, "url", url, "dateCreated", now() * 1000);
        d.notifications.add(n);
        return n;
    }

    /** Asks the driver for a car photo and returns the ask id; the savePhoto with this id clears it. */
    public int askPhoto(Driver d, String message) {
        int id = (int) newId();
        d.askPhoto = BackendStub.m("ask_id", id, "dialog_id", id, "message", message, "photo_thumb", 0);
        d.working = false;
        return id;
    }

    /** The client cancels: the driver's next sync reports the order with status 0 once. */
    public void cancelOrderByClient(long orderId) {
        Order o = orders.get(orderId);
        Driver d = o == null ? null : drivers.get(o.driverId);
        if (o != null) o.status = CANCELLED;
        if (d == null) return;
        if (d.currentOrderId == orderId) {
            releaseCurrent(d);
            d.cancelledOrderId = orderId;
        }
        if (d.nextOrderId == orderId) d.nextOrderId = 0;
        notify(d, "cancelOrder", "Заказ отменён", "Клиент отменил заказ №" + orderId, null);
    }

    // ---- duty periods: two a day (08-16 for 3 drivers, 16-24 for 2), made when a day is first asked for

    public List<DutyPeriod> dutyPeriods(LocalDate date) {
        List<DutyPeriod> list = new ArrayList<>();
        int base = Integer.parseInt(date.format(DateTimeFormatter.BASIC_ISO_DATE)) * 10;
        int[][] spec = {{8, 16, 3}, {16, 24, 2}};
        for (int i = 0; i < spec.length; i++) {
            DutyPeriod p = dutyPeriods.get(base + i + 1);
            if (p == null) {
                p = new DutyPeriod();
                p.id = base + i + 1;
                p.date = date;
                p.start = LocalTime.of(spec[i][0], 0);
                p.end = LocalTime.of(spec[i][1] % 24, 0);
                p.places = spec[i][2];
                p.penalty = 200;
                dutyPeriods.put(p.id, p);
            }
            list.add(p);
        }
        return list;
    }

    public long periodStart(DutyPeriod p, City c) {
        return p.date.atTime(p.start).atZone(zone(c)).toEpochSecond();
    }

    public long periodEnd(DutyPeriod p, City c) {
        return (p.end.isAfter(p.start) ? p.date : p.date.plusDays(1)).atTime(p.end).atZone(zone(c)).toEpochSecond();
    }

    /** The duty period the driver is on right now, or null. */
    public DutyPeriod dutyNow(Driver d) {
        City c = city(d.cityId);
        for (int id : d.duties) {
            DutyPeriod p = dutyPeriods.get(id);
            if (p != null && periodStart(p, c) <= now() && now() < periodEnd(p, c)) return p;
        }
        return null;
    }
}
