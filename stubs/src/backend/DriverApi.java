// Stand-in for the app's backend: work status, money (transactions, reports, top-up, shift, promo),
// settings, city zones, SOS, duty periods and the web pages the app opens.
package backend;

import static backend.BackendStub.m;

import backend.BackendStub.ApiError;
import backend.BackendStub.Handler;
import backend.BackendStub.Raw;
import backend.BackendStub.Req;
import backend.State.City;
import backend.State.Driver;
import backend.State.DutyPeriod;
import backend.State.Order;
import backend.State.Tx;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DriverApi {

    private static final Locale RU = new Locale("ru");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMMM", RU);
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    private static final String DUTY = "api/driver/duty#";

    private final BackendStub stub;
    private final State s;

    DriverApi(BackendStub stub) {
        this.stub = stub;
        this.s = stub.state();
    }

    void register(Map<String, Handler> routes) {
        routes.put("api/driver#stopWork", r -> {
            Driver d = stub.driver(r);
            if (d.working && s.dutyNow(d) != null && !s.freeOrders(d.cityId, false).isEmpty()) {
                s.addTransaction(d, 0, State.TX_DUTY_PENALTY, -s.dutyNow(d).penalty);
            }
            d.working = false;
            d.wantsWork = false;
            return null;
        });
        routes.put("api/driver#getTransactions", this::transactions);
        routes.put("api/driver#getStat", this::report);
        routes.put("api/driver#getAccountStat", r -> {
            Driver d = stub.driver(r);
            double charged = 0, friends = 0;
            for (Tx t : d.transactions) {
                if (t.amount() < 0) charged -= t.amount();
                if (t.type() == State.TX_PROMO) friends += t.amount();
            }
            int friendsCount = 0;
            for (Driver other : s.drivers.values()) if (d.promoCode.equals(other.enteredPromo)) friendsCount++;
            return m("balance_amount", s.balance(d), "output_amount", State.round2(charged),
                    "friends_count", friendsCount, "friends_amount", State.round2(friends));
        });
        routes.put("api/driver/options#", this::options);
        routes.put("api/driver/taximeter#getActiveTaximeters", r -> {
            Driver d = stub.driver(r);
            return s.taximeters.stream().filter(t -> t.cityId() == d.cityId && d.classAuto.contains(t.classAuto()))
                    .map(UserApi::taximeterJson).toList();
        });
        routes.put("api/driver/auto#getCurrentAuto", r -> UserApi.autoJson(stub.driver(r)));
        routes.put("api/driver/promocodes#getPromoInfo", r -> {
            Driver d = stub.driver(r);
            return m("title", "Приглашайте друзей", "code", d.promoCode,
                    "enter_code_text", d.enteredPromo == null ? "Есть промокод? Введите его и получите бонус"
                            : "Вы ввели промокод " + d.enteredPromo,
                    "invite_text", "Друг получит " + State.money(State.PROMO_FRIEND_BONUS)
                            + " на баланс после ввода вашего кода, и вы тоже",
                    "invite_message", "Работай водителем с нами! Мой промокод: " + d.promoCode,
                    "invite_client_message", "Заказывай такси с промокодом " + d.promoCode);
        });
        routes.put("api/driver/promocodes#enterCode", this::enterCode);
        routes.put("api/driver/shift#", this::shift);
        routes.put("api/driver/zones#", r -> {
            return m("zones", zones(s, s.city(stub.driver(r).cityId)), "class_auto", classes(Integer.MAX_VALUE));
        });
        routes.put("api/driver/alert#addAlert", r -> {
            Driver d = stub.driver(r);
            Double lat = r.p("latitude") != null ? r.d("latitude") : d.lat;
            Double lon = r.p("longitude") != null ? r.d("longitude") : d.lon;
            if (lat == null || lon == null) throw new ApiError(400, "Не удалось определить местоположение");
            d.alert = new double[]{lat, lon};
            String text = "Водитель " + d.name + " (" + d.auto.number + ") просит о помощи";
            for (Driver o : s.drivers.values()) if (o != d && o.cityId == d.cityId) s.notify(o, "info", "SOS", text, null);
            return null;
        });
        routes.put("api/driver/alert#cancelAlert", r -> {
            Driver d = stub.driver(r);
            if (d.alert == null) throw new ApiError(404, "Нет активного сигнала SOS");
            d.alert = null;
            return null;
        });

        routes.put(DUTY + "getDutyDays", r -> {
            LocalDate today = s.today(s.city(stub.driver(r).cityId));
            return today.datesUntil(today.plusDays(7)).map(day -> m("date", day.toString(), "date_string", day.format(DAY),
                    "day_of_week", day.getDayOfWeek().getDisplayName(TextStyle.FULL, RU))).toList();
        });
        routes.put(DUTY + "getDutyPeriods", r -> {
            Driver d = stub.driver(r);
            City c = s.city(d.cityId);
            LocalDate date;
            try {
                date = LocalDate.parse(r.p("date"));
            } catch (RuntimeException e) {
                throw new ApiError(400, "Неверная дата");
            }
            return s.dutyPeriods(date).stream().filter(p -> s.periodEnd(p, c) > s.now()).map(DriverApi::periodJson).toList();
        });
        routes.put(DUTY + "getMyDutyPeriods", r -> {
            Driver d = stub.driver(r);
            City c = s.city(d.cityId);
            return d.duties.stream().map(s.dutyPeriods::get).filter(p -> s.periodEnd(p, c) > s.now())
                    .sorted(Comparator.comparingLong(p -> s.periodStart(p, c))).map(DriverApi::periodJson).toList();
        });
        routes.put(DUTY + "getDutyInstructions", r -> {
            stub.driver(r);
            DutyPeriod p = period(r.i("period_id"));
            return m("instructions", "Дежурство " + p.date.format(DAY) + " с " + p.start.format(HM) + " до "
                    + p.end.format(HM) + ". Будьте на линии всё время дежурства и принимайте заказы. "
                    + "Уход с линии при свободных заказах и отмена записи стоят " + State.money(p.penalty) + ".");
        });
        routes.put(DUTY + "addDuty", r -> {
            Driver d = stub.driver(r);
            DutyPeriod p = period(r.i("period_id"));
            if (s.periodEnd(p, s.city(d.cityId)) <= s.now()) throw new ApiError(409, "Дежурство уже закончилось");
            if (p.drivers.contains(d.id)) throw new ApiError(409, "Вы уже записаны на это дежурство");
            if (p.drivers.size() >= p.places) throw new ApiError(409, "Все места на это дежурство заняты");
            p.drivers.add(d.id);
            d.duties.add(p.id);
            return null;
        });
        routes.put(DUTY + "cancelDuty", r -> {
            Driver d = stub.driver(r);
            DutyPeriod p = period(r.i("period_id"));
            if (!p.drivers.remove(d.id)) throw new ApiError(404, "Вы не записаны на это дежурство");
            d.duties.remove(p.id);
            s.addTransaction(d, 0, State.TX_DUTY_PENALTY, -p.penalty);
            return null;
        });

        routes.put("docs/driver.php#", r -> Raw.html(page("Публичная оферта", offer(r), false)));
        routes.put("docs/rating.php#", this::ratingPage);
        routes.put("driver-app/tournament#", this::tournament);
        routes.put("driver-app/payments/add#", r -> {
            Driver d = pageDriver(r);
            return Raw.html(page("Пополнение баланса", "<p>Баланс: <b>" + State.money(s.balance(d)) + "</b></p>"
                    + "<form action=\"" + r.base + "driver-app/payments/pay/\" method=\"get\">"
                    + "<input type=\"hidden\" name=\"token\" value=\"" + esc(d.token) + "\">"
                    + "<p><input name=\"amount\" type=\"number\" min=\"1\" max=\"100000\" value=\"500\"> ₽</p>"
                    + "<button type=\"submit\">Пополнить</button></form>", false));
        });
        routes.put("driver-app/payments/pay#", r -> {
            Driver d = pageDriver(r);
            double amount = r.d("amount");
            if (amount < 1 || amount > 100000) {
                return Raw.html(page("Пополнение баланса", "<p>Сумма должна быть от 1 до 100000 ₽</p>", false));
            }
            s.addTransaction(d, 0, State.TX_TOP_UP, amount);
            return new Raw(302, "text/html; charset=utf-8", new byte[0],
                    r.base + "driver-app/payments/status/success/?amount=" + r.p("amount"));
        });
        routes.put("driver-app/payments/status/success#", r -> Raw.html(page("Оплата прошла",
                "<p>Баланс пополнен на " + State.money(r.d("amount")) + ".</p>", false)));
    }

    // ---- money

    private static Map<String, Object> txJson(Tx t) {
        return m("id", t.id(), "order_id", t.orderId(), "date_created", t.dateCreated(), "type", t.type(),
                "type_string", State.TX_NAMES.get(t.type()), "amount", t.amount());
    }

    private long end(Req r) {
        long end = r.l("date_end");
        return end == 0 ? s.now() : end;
    }

    private Object transactions(Req r) {
        Driver d = stub.driver(r);
        long start = r.l("date_start"), end = end(r);
        if (start > end) throw new ApiError(400, "Дата начала позже даты окончания");
        Comparator<Tx> byDate = Comparator.comparingLong(Tx::dateCreated).thenComparingLong(Tx::id);
        return d.transactions.stream().filter(t -> t.dateCreated() >= start && t.dateCreated() <= end)
                .sorted("asc".equals(r.p("order")) ? byDate : byDate.reversed()).map(DriverApi::txJson).toList();
    }

    private Object report(Req r) {
        Driver d = stub.driver(r);
        long start = r.l("date_start"), end = end(r);
        if (start > end) throw new ApiError(400, "Дата начала позже даты окончания");
        int offered = 0, simple = 0, rush = 0, skipped = 0, count = 0;
        for (State.Offer o : d.offers) {
            if (o.time < start || o.time > end) continue;
            offered++;
            if ("skipped".equals(o.outcome)) skipped++;
            if ("accepted".equals(o.outcome)) {
                if ("rush".equals(o.kind)) rush++;
                else simple++;
            }
        }
        double km = 0, runtime = 0, price = 0, cash = 0, account = 0, street = 0, friends = 0;
        for (Order o : s.orders.values()) {
            if (o.driverId != d.id || !o.finalized || o.completedAt < start || o.completedAt > end) continue;
            count++;
            km += o.km;
            runtime += o.runtime;
            price += o.price;
            if (o.type == 6) street += o.price;
            else if (o.calculationId == 1) cash += o.price;
            else account += o.price;
        }
        for (Tx t : d.transactions) {
            if (t.type() == State.TX_PROMO && t.dateCreated() >= start && t.dateCreated() <= end) friends += t.amount();
        }
        int accepted = simple + rush;
        return m("offered", offered, "simple", simple, "rush", rush, "skipped", skipped, "count", count,
                "km", State.round2(km), "runtime", State.round2(runtime), "price", State.round2(price),
                "cash_amount", State.round2(cash), "account_amount", State.round2(account),
                "private_amount", State.round2(street), "friends_amount", State.round2(friends),
                "total_amount", State.round2(cash + account + street + friends),
                "complete_percent", accepted == 0 ? 0 : Math.min(100, count * 100 / accepted));
    }

    private Object enterCode(Req r) {
        Driver d = stub.driver(r);
        String code = r.p("code") == null ? "" : r.p("code").trim().toUpperCase();
        if (code.isEmpty()) throw new ApiError(400, "Введите промокод");
        if (d.enteredPromo != null) throw new ApiError(409, "Вы уже вводили промокод " + d.enteredPromo);
        if (code.equals(d.promoCode)) throw new ApiError(400, "Нельзя ввести свой промокод");
        Integer bonus = s.promoCampaigns.get(code);
        Driver friend = null;
        for (Driver other : s.drivers.values()) if (code.equals(other.promoCode)) friend = other;
        if (bonus == null && friend == null) throw new ApiError(404, "Промокод не найден");
        d.enteredPromo = code;
        int amount = bonus != null ? bonus : State.PROMO_FRIEND_BONUS;
        s.addTransaction(d, 0, State.TX_PROMO, amount);
        if (friend != null) s.addTransaction(friend, 0, State.TX_PROMO, amount);
        return m("message", "Промокод принят. На баланс начислено " + State.money(amount));
    }

    private Object shift(Req r) {
        Driver d = stub.driver(r);
        City c = s.city(d.cityId);
        if ("POST".equals(r.method)) {
            State.ShiftType type = null;
            for (State.ShiftType t : s.shiftTypes) if (t.id() == r.i("type")) type = t;
            if (type == null) throw new ApiError(400, "Выберите тип смены");
            if (s.shiftPaid(d)) {
                throw new ApiError(409, "Смена уже оплачена до " + s.local(d.shiftPaidTill, c).format(FULL));
            }
            double balance = s.balance(d);
            if (balance < type.price()) {
                throw new ApiError(402, "Недостаточно средств: нужно " + State.money(type.price()) + ", на балансе "
                        + State.money(balance));
            }
            s.addTransaction(d, 0, State.TX_SHIFT, -type.price());
            d.shiftType = type.id();
            d.shiftPaidTill = s.now() + type.hours() * 3600L;
            return null;
        }
        boolean paid = s.shiftPaid(d);
        long left = paid ? (d.shiftPaidTill - s.now()) / 60 : 0;
        String typeName = "";
        for (State.ShiftType t : s.shiftTypes) if (t.id() == d.shiftType) typeName = t.name();
        Map<String, Object> res = m("type", d.shiftType, "type_string", typeName, "paid", paid ? 1 : 0,
                "paid_till", paid ? s.local(d.shiftPaidTill, c).format(FULL) : "", "time_elapsed", left,
                "time_elapsed_string", paid ? left / 60 + " ч " + left % 60 + " мин" : "", "balance", s.balance(d),
                "select_description", "Выберите смену. Стоимость спишется с баланса.",
                "selected_description", paid ? "Смена «" + typeName + "» оплачена до <b>"
                        + s.local(d.shiftPaidTill, c).format(FULL) + "</b>" : "",
                "bottom_description", "Баланс: " + State.money(s.balance(d)));
        for (int i = 0; i < 5; i++) {
            State.ShiftType t = i < s.shiftTypes.size() ? s.shiftTypes.get(i) : null;
            res.put("type" + i, t == null ? 0 : t.id());
            if (t != null) {
                res.putAll(m("type_string" + i, t.name(), "type_description" + i, t.hours() + " ч на линии за "
                        + State.money(t.price()), "type_confirm" + i, "Списать " + State.money(t.price()) + " с баланса?",
                        "type_min_balance" + i, t.price()));
            }
        }
        return res;
    }

    // ---- settings

    private Object options(Req r) {
        Driver d = stub.driver(r);
        if ("POST".equals(r.method)) {
            JsonObject data = r.data();
            JsonElement classes = data.get("class_auto");
            List<Integer> ids = new ArrayList<>();
            if (classes != null && classes.isJsonArray()) {
                for (JsonElement e : (JsonArray) classes) ids.add(e.getAsInt());
            }
            // The app shows no class boxes for a car with one class or none, so an empty list
            // from such a car keeps the driver's classes.
            boolean choice = classes(d.auto.classAuto).size() > 1;
            if (ids.isEmpty() && choice) throw new ApiError(400, "Выберите хотя бы один класс");
            for (int id : ids) {
                if (!s.autoClasses.containsKey(id) || id > d.auto.classAuto) {
                    throw new ApiError(400, "Класс «" + s.autoClasses.getOrDefault(id, String.valueOf(id))
                            + "» недоступен для вашего автомобиля");
                }
            }
            if (!ids.isEmpty()) d.classAuto = ids;
            d.acceptTrips = r.i("accept_trips");
            d.childSeat = r.i("child_seat");
            d.childSeat2 = r.i("child_seat_2");
            d.disabledHelp = r.i("disabled_help");
            d.disabledDog = r.i("disabled_dog");
            d.disabledWheelchair = r.i("disabled_wheelchair");
            return null;
        }
        return m("available_class_auto", classes(d.auto.classAuto), "class_auto", d.classAuto, "accept_trips", d.acceptTrips,
                "child_seat", d.childSeat, "child_seat_2", d.childSeat2, "disabled_help", d.disabledHelp,
                "disabled_dog", d.disabledDog, "disabled_wheelchair", d.disabledWheelchair,
                "show_special_options", d.showSpecialOptions);
    }

    private List<Object> classes(int upTo) {
        return s.autoClasses.entrySet().stream().filter(e -> e.getKey() <= upTo)
                .map(e -> (Object) m("id", e.getKey(), "name", e.getValue())).toList();
    }

    /** A hexagon grid over the city for each car class; the multiplier grows with the free orders inside. */
    static List<Object> zones(State s, City c) {
        List<Object> zones = new ArrayList<>();
        double r = 0.02, lonScale = 1 / Math.cos(Math.toRadians(c.lat()));
        int id = 0;
        for (int cls : s.autoClasses.keySet()) {
            for (int row = -2; row <= 2; row++) {
                for (int col = -2; col <= 2; col++) {
                    double lat = c.lat() + 1.5 * r * row;
                    double lon = c.lon() + Math.sqrt(3) * r * (col + 0.5 * (row & 1)) * lonScale;
                    List<double[]> polygon = new ArrayList<>();
                    for (int k = 0; k < 6; k++) {
                        double a = Math.toRadians(60 * k + 30);
                        polygon.add(new double[]{lat + r * Math.sin(a), lon + r * Math.cos(a) * lonScale});
                    }
                    int inside = 0;
                    for (Order o : s.freeOrders(c.id(), false)) {
                        if (o.classAuto <= cls && Math.abs(o.from.lat - lat) < r * 0.75
                                && Math.abs(o.from.lon - lon) < r * 0.87 * lonScale) inside++;
                    }
                    double k = Math.round((1 + 0.2 * inside) * 10) / 10.0;
                    zones.add(m("id", ++id, "row", row, "column", col, "class_auto", cls, "polygon", polygon,
                            "color", k >= 1.4 ? "#F44336" : k >= 1.2 ? "#FF9800" : k > 1 ? "#FFEB3B" : "#4CAF50",
                            "multiplier", k, "latitude", lat, "longitude", lon, "opacity", 0.35));
                }
            }
        }
        return zones;
    }

    static boolean hasSurge(State s, City c) {
        for (Object z : zones(s, c)) {
            if ((Double) ((Map<?, ?>) z).get("multiplier") > 1) return true;
        }
        return false;
    }

    // ---- duty

    private DutyPeriod period(int id) {
        DutyPeriod p = s.dutyPeriods.get(id);
        if (p == null && id > 0) {
            try {
                LocalDate date = LocalDate.parse(String.valueOf(id / 10), DateTimeFormatter.BASIC_ISO_DATE);
                s.dutyPeriods(date);
                p = s.dutyPeriods.get(id);
            } catch (RuntimeException ignored) {
                p = null;
            }
        }
        if (p == null) throw new ApiError(404, "Дежурство не найдено");
        return p;
    }

    private static Map<String, Object> periodJson(DutyPeriod p) {
        return m("id", p.id, "day_of_week", p.date.getDayOfWeek().getDisplayName(TextStyle.FULL, RU),
                "date", p.date.toString(), "date_string", p.date.format(DAY), "time_start", p.start.format(HM),
                "time_end", p.end.format(HM), "places_count", p.places - p.drivers.size(),
                "penalty_to_cancel_duty", p.penalty);
    }

    // ---- pages

    private Driver pageDriver(Req r) {
        Driver d = s.driverByToken(r.p("token"));
        if (d == null) throw new ApiError(401, "Требуется авторизация");
        return d;
    }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String page(String title, String body, boolean night) {
        String colors = night ? "background:#121212;color:#e0e0e0" : "background:#fff;color:#212121";
        return "<!DOCTYPE html><html lang=\"ru\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title><style>body{"
                + colors + ";font-family:sans-serif;margin:16px}td,th{padding:4px 8px;text-align:left}</style>"
                + "</head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private String offer(Req r) {
        City c = s.city(r.i("city_id"));
        return "<p>Настоящая оферта определяет условия работы водителя с сервисом в городе " + esc(c.name()) + ".</p>"
                + "<p>1. Водитель принимает заказы через приложение и выполняет их на своём автомобиле не старше "
                + c.minimalAutoYear() + " года выпуска.</p>"
                + "<p>2. За каждый выполненный заказ сервис удерживает комиссию 15% от стоимости поездки.</p>"
                + "<p>3. Стоимость поездки считается по тарифу таксометра: посадка, километры и минуты сверх "
                + "включённых, не меньше минимальной стоимости.</p>"
                + "<p>4. За отказ от принятого заказа начисляется штраф, указанный в карточке заказа.</p>"
                + "<p>Служба поддержки: " + esc(s.supportPhone) + "</p>";
    }

    private Object ratingPage(Req r) {
        Driver d = pageDriver(r);
        int completed = 0, declined = 0;
        for (Order o : s.orders.values()) if (o.driverId == d.id && o.finalized) completed++;
        for (Tx t : d.transactions) if (t.type() == State.TX_PENALTY) declined++;
        return Raw.html(page("Как считается рейтинг", "<p>Ваш рейтинг: <b>" + d.rating + "</b></p>"
                + "<p>Начальный рейтинг 5.0. Каждый выполненный заказ добавляет 0.01 (не выше 5.0), каждый отказ "
                + "от принятого заказа снимает 0.05.</p><p>Выполнено заказов: " + completed + ", отказов: " + declined
                + ".</p>", r.b("night_mode")));
    }

    private Object tournament(Req r) {
        Driver me = pageDriver(r);
        City c = s.city(me.cityId);
        LocalDate monday = s.today(c).with(DayOfWeek.MONDAY);
        long from = monday.atStartOfDay(s.zone(c)).toEpochSecond();
        List<Driver> drivers = new ArrayList<>();
        Map<Integer, Integer> counts = new java.util.HashMap<>();
        for (Driver d : s.drivers.values()) {
            if (d.cityId != c.id()) continue;
            drivers.add(d);
            int n = 0;
            for (Order o : s.orders.values()) if (o.driverId == d.id && o.finalized && o.completedAt >= from) n++;
            counts.put(d.id, n);
        }
        drivers.sort(Comparator.comparingInt((Driver d) -> -counts.get(d.id)).thenComparingInt(d -> d.id));
        StringBuilder rows = new StringBuilder("<table><tr><th>Место</th><th>Водитель</th><th>Заказов</th></tr>");
        for (int i = 0; i < drivers.size(); i++) {
            Driver d = drivers.get(i);
            String name = esc(d.name + (d.lastName.isEmpty() ? "" : " " + d.lastName.charAt(0) + "."));
            rows.append("<tr><td>").append(i + 1).append("</td><td>").append(d == me ? "<b>" + name + "</b>" : name)
                    .append("</td><td>").append(counts.get(d.id)).append("</td></tr>");
        }
        rows.append("</table>");
        return Raw.html(page("Турнир недели", "<p>Неделя с " + monday.format(DAY) + ". Места по числу выполненных "
                + "заказов.</p>" + rows, r.b("night_mode")));
    }
}
