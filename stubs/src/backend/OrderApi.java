// Stand-in for the app's backend: sync, orders (free, dispatcher, second, pre-orders), order
// processing and the directions route.
package backend;

import static backend.BackendStub.m;

import backend.BackendStub.ApiError;
import backend.BackendStub.Handler;
import backend.BackendStub.Raw;
import backend.BackendStub.Req;
import backend.State.City;
import backend.State.Driver;
import backend.State.Order;
import backend.State.Stop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrderApi {

    private static final String ORDERS = "api/order/driver#";
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter DM = DateTimeFormatter.ofPattern("d MMMM", new Locale("ru"));

    private final BackendStub stub;
    private final State s;

    OrderApi(BackendStub stub) {
        this.stub = stub;
        this.s = stub.state();
    }

    void register(Map<String, Handler> routes) {
        routes.put("api/driver/sync#", this::sync);
        routes.put(ORDERS + "getFreeOrders", r -> districts(stub.driver(r), false));
        routes.put(ORDERS + "getFreeDelayedOrders", r -> districts(stub.driver(r), true));
        routes.put(ORDERS + "getMyDelayedOrders", r -> {
            Driver d = stub.driver(r);
            return s.myDelayed(d).stream().map(o -> shortJson(o, d)).toList();
        });
        routes.put(ORDERS + "getOrderInfo", this::orderInfo);
        routes.put(ORDERS + "acceptFreeOrder", this::acceptFree);
        routes.put(ORDERS + "acceptOrder", this::acceptDispatcher);
        routes.put(ORDERS + "declineOrder", this::decline);
        routes.put(ORDERS + "declineSecondOrder", r -> {
            Driver d = stub.driver(r);
            Order o = need(r);
            if (d.secondOrderId != o.id) throw new ApiError(404, "Предложение заказа не найдено");
            s.resolveOffer(d, o.id, "skipped");
            d.secondOrderId = 0;
            return null;
        });
        routes.put(ORDERS + "acceptDelayedOrder", this::acceptDelayed);
        routes.put(ORDERS + "declineDelayedOrder", this::declineDelayed);
        routes.put(ORDERS + "enterConfirmationCode", r -> {
            Driver d = stub.driver(r);
            Order o = own(d, r.l("order_id"));
            if (d.currentOrderId != o.id) throw new ApiError(409, "Заказ не в работе");
            if (o.codeRequired && !String.valueOf(r.p("code")).trim().equals(o.confirmCode)) {
                throw new ApiError(400, "Неверный код. Уточните код у клиента");
            }
            o.codeConfirmed = true;
            return m("change_order_status", 1);
        });
        routes.put(ORDERS + "updateStatusDelayed", this::updateStatus);
        routes.put(ORDERS + "saveOrderTaximeterData", r -> {
            Order o = own(stub.driver(r), r.l("order_id"));
            if (o.status < State.ACCEPTED || o.status > State.COMPLETED) throw new ApiError(409, "Заказ уже завершён");
            applyTaximeter(o, r.data());
            return null;
        });
        routes.put(ORDERS + "saveTrack", r -> {
            Order o = own(stub.driver(r), r.l("order_id"));
            if (!r.files.containsKey("track")) throw new ApiError(400, "Файл трека не получен");
            o.track = r.files.get("track");
            return null;
        });
        routes.put(ORDERS + "getCompleteOrder", r -> completeJson(own(stub.driver(r), r.l("order_id")), stub.driver(r)));
        routes.put("maps/api/directions/json#", this::directions);
    }

    // ---- sync

    private Object sync(Req r) {
        Driver d = stub.driver(r);
        long now = s.now();
        City c = s.city(d.cityId);
        boolean wasWorking = d.working, blocked = s.blocked(d);
        d.wantsWork = r.b("work");
        d.page = r.p("page") == null ? "" : r.p("page");
        if (r.p("latitude") != null && r.p("longitude") != null) {
            d.lat = r.d("latitude");
            d.lon = r.d("longitude");
        }
        d.lastSyncAt = now;
        boolean payShift = d.wantsWork && s.shiftRequired && !s.shiftPaid(d);
        d.working = d.wantsWork && !blocked && d.askPhoto == null && !payShift;
        List<Order> free = s.freeOrders(c.id(), false), pre = s.freeOrders(c.id(), true);
        State.DutyPeriod duty = s.dutyNow(d);
        if (wasWorking && !d.wantsWork && duty != null && !free.isEmpty()) {
            s.addTransaction(d, 0, State.TX_DUTY_PENALTY, -duty.penalty);
        }
        if (d.urgentOrderId != 0 && offerGone(d.urgentOrderId, d.urgentOfferedAt)) {
            s.resolveOffer(d, d.urgentOrderId, "skipped");
            d.urgentOrderId = 0;
        }
        if (d.secondOrderId != 0 && offerGone(d.secondOrderId, d.secondOfferedAt)) {
            s.resolveOffer(d, d.secondOrderId, "skipped");
            d.secondOrderId = 0;
        }

        // order_status: 20 blocked, 3 executing the current order, 14 a dispatcher order offered, 0 none or cancelled
        Order cur = s.order(d.currentOrderId);
        long orderId = blocked ? 0 : cur != null ? cur.id : d.urgentOrderId != 0 ? d.urgentOrderId : d.cancelledOrderId;
        int status = blocked ? 20 : cur != null ? 3 : d.urgentOrderId != 0 ? 14 : 0;
        d.cancelledOrderId = 0;
        Map<String, Object> res = m("order_id", orderId, "order_status", status);
        if (blocked) res.putAll(m("block_message", d.blockMessage, "block_end", d.blockEnd > 0 ? d.blockEnd : null));
        if (status == 14) res.put("urgent_order_message", "Заказ от диспетчера: " + s.order(orderId).from.address);
        long offeredAt = d.urgentOrderId != 0 ? d.urgentOfferedAt : d.secondOfferedAt;
        if (d.urgentOrderId != 0 || d.secondOrderId != 0) {
            res.put("accept_time", Math.max(1, State.URGENT_ACCEPT_SECONDS - (now - offeredAt)));
        }
        if (d.secondOrderId != 0) {
            res.putAll(m("second_order_id", d.secondOrderId,
                    "second_order_message", "Второй заказ: " + s.order(d.secondOrderId).from.address));
        }
        res.putAll(m("free_orders_count", free.size(), "delayed_orders_count", pre.size(),
                "my_delayed_orders_count", s.myDelayed(d).size(), "free_orders_ids", ids(free), "delayed_orders_ids", ids(pre)));
        pushedDelayed(d, res);
        res.put("notifications", new ArrayList<>(d.notifications));
        d.notifications.clear();
        double balance = s.balance(d);
        res.putAll(m("support_phone", s.supportPhone,
                "stop_work_fine", duty != null && !free.isEmpty() ? duty.penalty : 0,
                "balance", balance, "balance_string", State.money(balance), "rating", d.rating,
                "rating_status_text", d.rating >= 4.8 ? "Отличный рейтинг" : d.rating >= 4.5 ? "Хороший рейтинг" : "Низкий рейтинг",
                "rating_status_color", d.rating >= 4.8 ? 0xFF4CAF50 : d.rating >= 4.5 ? 0xFFFFA000 : 0xFFF44336,
                "stats_html", statsToday(d, c), "stats_html2", duty == null ? null : "Дежурство до <b>" + duty.end.format(HM) + "</b>",
                "night_mode", s.nightMode != null ? s.nightMode : s.local(now, c).getHour() >= 22 || s.local(now, c).getHour() < 6,
                "ask_photo", d.askPhoto, "can_finish_order", cur != null && canFinish(cur) ? 1 : 0,
                "has_active_city_zones", DriverApi.hasSurge(s, c) ? 1 : 0, "pay_shift", payShift ? 1 : 0));
        terminalZone(d, res);

        boolean fresh = false;
        for (Order o : free) fresh |= !d.seenFreeIds.contains(o.id);
        d.seenFreeIds.clear();
        d.seenFreeIds.addAll(ids(free));
        res.putAll(m("foreground_notification_title", blocked ? "Вы заблокированы" : cur != null ? "Заказ №" + cur.id
                        : d.working ? "На линии" : "Не на линии",
                "foreground_notification_message", blocked ? d.blockMessage : cur != null ? cur.from.address
                        : d.working ? "Свободных заказов: " + free.size() : "Включите приём заказов",
                "foreground_notification_sound", fresh && d.working && cur == null));
        return res;
    }

    /** The acceptance time is over, or the order was taken or cancelled meanwhile. */
    private boolean offerGone(long orderId, long offeredAt) {
        return s.now() - offeredAt > State.URGENT_ACCEPT_SECONDS || s.order(orderId) == null
                || s.order(orderId).status != State.FREE;
    }

    /** A pushed pre-order (23 accept, 25 go), or an own pre-order due within 30 minutes (25). */
    private void pushedDelayed(Driver d, Map<String, Object> res) {
        Order o = s.order(d.pushedDelayedId);
        if (o != null && !(d.pushedDelayedStatus == 23 ? o.status == State.FREE
                : o.status == State.DELAYED_TAKEN && o.driverId == d.id)) o = null;
        if (o == null && d.currentOrderId == 0) {
            for (Order mine : s.myDelayed(d)) {
                if (o == null && mine.timeWhen - s.now() <= 30 * 60) {
                    o = mine;
                    d.pushedDelayedStatus = 25;
                }
            }
        }
        d.pushedDelayedId = o == null ? 0 : o.id;
        if (o == null) return;
        res.putAll(m("delayed_order_id", o.id, "delayed_order_status", d.pushedDelayedStatus, "delayed_order_message",
                (d.pushedDelayedStatus == 23 ? "Предзаказ для вас: " : "Пора ехать на предзаказ: ") + o.from.address
                        + ", " + whenString(o, s.orderCity(o))));
    }

    /** Working drivers inside a terminal zone queue by the time they entered it. */
    private void terminalZone(Driver d, Map<String, Object> res) {
        State.TerminalZone zone = d.working ? zoneAt(d) : null;
        if (zone == null) {
            d.terminalEnteredAt = 0;
            return;
        }
        if (d.terminalEnteredAt == 0) d.terminalEnteredAt = s.now();
        int position = 1;
        for (Driver o : s.drivers.values()) {
            if (o != d && o.working && o.terminalEnteredAt != 0 && zoneAt(o) == zone && (o.terminalEnteredAt < d.terminalEnteredAt
                    || o.terminalEnteredAt == d.terminalEnteredAt && o.id < d.id)) position++;
        }
        res.put("terminal_zone", m("name", zone.name(), "position", position));
    }

    private State.TerminalZone zoneAt(Driver d) {
        for (State.TerminalZone z : s.terminalZones) {
            if (d.lat != null && State.meters(d.lat, d.lon, z.lat(), z.lon()) <= z.radiusMeters()) return z;
        }
        return null;
    }

    private String statsToday(Driver d, City c) {
        int count = 0;
        double earned = 0;
        for (Order o : s.orders.values()) {
            if (o.driverId == d.id && o.finalized && s.local(o.completedAt, c).toLocalDate().equals(s.today(c))) {
                count++;
                earned += o.price;
            }
        }
        return "Сегодня заказов: <b>" + count + "</b>, на сумму <b>" + State.money(earned) + "</b>";
    }

    /** The client has not come out NO_SHOW_MINUTES after the driver arrived: the order may be dropped free. */
    private boolean canFinish(Order o) {
        return o.s4 > 0 && o.s5 == 0 && s.now() - (o.acceptedAt + o.s4) >= State.NO_SHOW_MINUTES * 60L;
    }

    private static List<Long> ids(List<Order> list) {
        return list.stream().map(o -> o.id).toList();
    }

    // ---- lists and details

    private Object districts(Driver d, boolean delayed) {
        List<Object> list = new ArrayList<>();
        for (State.District district : s.districts) {
            if (district.cityId() != d.cityId) continue;
            List<Object> orders = new ArrayList<>();
            for (Order o : s.freeOrders(d.cityId, delayed)) if (o.districtId == district.id()) orders.add(shortJson(o, d));
            list.add(m("id", district.id(), "name", district.name(), "orders", orders));
        }
        return list;
    }

    private Map<String, Object> shortJson(Order o, Driver d) {
        City c = s.orderCity(o);
        String districtName = "";
        for (State.District district : s.districts) if (district.id() == o.districtId) districtName = district.name();
        return m("id", o.id, "time_when", o.timeWhen, "time_when_string", whenString(o, c), "address", o.from.address,
                "address_to", o.to.isEmpty() ? "" : o.to.get(o.to.size() - 1).address, "latitude", o.from.lat,
                "longitude", o.from.lon, "district_id", o.districtId, "district_name", districtName,
                "distance_meters", (int) distanceTo(o, d.lat, d.lon), "km", s.routeKm(o), "client_name", o.clientName,
                "day", day(o, c), "add_info", o.addInfo);
    }

    private double distanceTo(Order o, Double lat, Double lon) {
        return lat == null || lon == null ? 0 : Math.round(State.meters(lat, lon, o.from.lat, o.from.lon));
    }

    private String day(Order o, City c) {
        LocalDate date = s.local(o.timeWhen, c).toLocalDate(), today = s.today(c);
        return !date.isAfter(today) ? "today" : date.equals(today.plusDays(1)) ? "tomorrow" : date.toString();
    }

    private String whenString(Order o, City c) {
        ZonedDateTime t = s.local(o.timeWhen, c);
        String day = day(o, c);
        if (!o.delayed) return t.format(HM);
        return ("today".equals(day) ? "сегодня" : "tomorrow".equals(day) ? "завтра" : t.format(DM)) + " в " + t.format(HM);
    }

    private Object orderInfo(Req r) {
        Driver d = stub.driver(r);
        Order o = s.order(r.l("order_id"));
        boolean own = o != null && o.driverId == d.id;
        if (o == null || !(own || o.status == State.FREE || d.urgentOrderId == o.id || d.secondOrderId == o.id
                || d.pushedDelayedId == o.id)) throw new ApiError(404, "Заказ не найден или уже занят");
        City c = s.orderCity(o);
        double dist = distanceTo(o, r.p("latitude") != null ? Double.valueOf(r.d("latitude")) : d.lat,
                r.p("longitude") != null ? Double.valueOf(r.d("longitude")) : d.lon);
        double km = s.routeKm(o);
        int rec = Math.max(3, (int) Math.ceil(dist / 1000 / 30 * 60) + 2);
        List<Object> to = new ArrayList<>(), penalties = new ArrayList<>();
        for (Stop st : o.to) {
            to.add(m("address", st.address, "latitude", st.lat, "longitude", st.lon, "recipientName", o.clientName,
                    "recipientPhone", "", "deliveryComment", ""));
        }
        for (int status : new int[]{State.ACCEPTED, State.ARRIVED, State.DELAYED_TAKEN}) {
            penalties.add(m("status_id", status, "amount", s.penalty(o, status), "block_min", 0));
        }
        Map<String, Object> res = m("id", o.id, "type", o.type, "status_id", o.status, "server_time", s.now(),
                "time_when", o.timeWhen, "time_when_string", whenString(o, c), "km", km, "km_in", km, "km_out", 0,
                "distance", dist, "distance_by_route", Math.round(dist * 1.25), "duration", Math.round(km / 30 * 60),
                "calculation", calculation(o), "calculation_id", o.calculationId,
                "address_from", m("latitude", o.from.lat, "longitude", o.from.lon, "cityId", c.id(), "cityName", c.name(),
                        "address", o.from.address, "body", "", "building", "", "entrance", o.entrance, "comment", o.comment),
                "address_to", to, "current_taximeter", UserApi.taximeterJson(s.taximeterFor(c.id(), o.classAuto)),
                "passengers_count", o.passengers, "stop_waiting_time", 60, "stop_waiting_speed", 10,
                "recommended_arrival_time", rec, "arrival_time_variants", List.of(rec, rec + 5, rec + 10, rec + 15),
                "show_complete_page", o.calculationId != 1, "show_address_to", true, "delayed", o.delayed,
                "confirm_type", m("confirm_process_type", o.codeRequired ? "code" : "simple",
                        "confirm_process_text", o.codeRequired ? "Введите код, который назовёт клиент" : "Клиент сел в машину?",
                        "confirm_process_button", "Начать поездку", "confirm_complete_type", "simple",
                        "confirm_complete_text", "Завершить поездку?", "confirm_complete_button", "Завершить",
                        "confirm_complete_cancel_type", "simple", "confirm_complete_cancel_text", "Продолжить поездку?",
                        "confirm_complete_cancel_button", "Продолжить"),
                "complete_page_data", completeJson(o, d), "options_comment", o.optionsComment, "add_info", o.addInfo,
                "waiting_type", "standard", "wait_client_distance_meters", 300, "penalty", penalties,
                "client", m("id", o.clientId, "name", o.clientName, "phone", own ? o.clientPhone : null));
        if (own && (o.km > 0 || o.runtime > 0)) {
            res.put("taximeter_data", m("orderId", o.id, "totalDistanceKm", o.km, "inCityDistanceInKm", o.kmIn,
                    "outCityDistanceInKm", o.kmOut, "waitingTimeSeconds", (int) (o.timeWait * 60),
                    "orderTimeSeconds", (int) (o.runtime * 60), "price", s.price(o), "lastModified", s.now() * 1000));
        }
        return res;
    }

    private static String calculation(Order o) {
        return o.calculationId == 1 ? "Наличные" : "Безналичный расчёт";
    }

    private Map<String, Object> completeJson(Order o, Driver d) {
        double price = o.finalized ? o.price : s.price(o), commission = State.round2(price * d.percent / 100);
        boolean cash = o.calculationId == 1;
        return m("title", o.finalized ? "Заказ №" + o.id + " выполнен" : "Заказ №" + o.id, "price", State.money(price),
                "calculation", calculation(o), "driver_title", "Ваш доход",
                "driver_comment", cash ? "Получите с клиента <b>" + State.money(price) + "</b>. Комиссия сервиса "
                        + State.money(commission) : "На баланс поступит <b>" + State.money(price - commission)
                        + "</b> (комиссия " + State.money(commission) + ")",
                "button_text", cash ? "Оплачено наличными" : "Готово");
    }

    // ---- taking and dropping orders

    private Order need(Req r) {
        Order o = s.order(r.l("order_id"));
        if (o == null) throw new ApiError(404, "Заказ не найден");
        return o;
    }

    private Order own(Driver d, long id) {
        Order o = s.order(id);
        if (o == null || o.driverId != d.id) throw new ApiError(404, "Заказ не найден");
        return o;
    }

    private void checkCanTake(Driver d, Order o) {
        if (s.blocked(d)) throw new ApiError(403, "Вы заблокированы: " + d.blockMessage);
        if (d.askPhoto != null) throw new ApiError(409, "Сначала отправьте фото автомобиля");
        if (s.shiftRequired && !s.shiftPaid(d)) throw new ApiError(409, "Оплатите смену, чтобы принимать заказы");
        if (o.classAuto > d.auto.classAuto) {
            throw new ApiError(409, "Заказ для класса «" + s.autoClasses.get(o.classAuto) + "», ваш автомобиль не подходит");
        }
    }

    private int arrival(Req r) {
        int minutes = r.i("arrival_time");
        if (minutes <= 0 || minutes > 120) throw new ApiError(400, "Укажите время подачи");
        return minutes;
    }

    /** A free order, or the offered second order: the current order, or the next one while busy. */
    private Object acceptFree(Req r) {
        Driver d = stub.driver(r);
        Order o = need(r);
        if (o.driverId == d.id && (d.currentOrderId == o.id || d.nextOrderId == o.id)) return m("order_id", o.id);
        if (o.status != State.FREE || o.delayed) throw new ApiError(409, "Заказ уже занят другим водителем");
        checkCanTake(d, o);
        int minutes = arrival(r);
        boolean second = d.secondOrderId == o.id;
        long current = d.currentOrderId;
        if (current != 0 && d.nextOrderId != 0) throw new ApiError(409, "У вас уже есть следующий заказ");
        s.takeCurrent(d, o, second ? "second" : "free", minutes);
        if (current != 0) {
            d.currentOrderId = current;
            d.nextOrderId = o.id;
        }
        if (second) s.resolveOffer(d, o.id, "accepted");
        else s.offer(d, o.id, "free", "accepted");
        if (second) d.secondOrderId = 0;
        return m("order_id", o.id);
    }

    private Object acceptDispatcher(Req r) {
        Driver d = stub.driver(r);
        Order o = need(r);
        if (d.urgentOrderId != o.id || o.status != State.FREE) throw new ApiError(409, "Заказ уже недоступен");
        if (d.currentOrderId != 0) throw new ApiError(409, "Сначала завершите текущий заказ");
        checkCanTake(d, o);
        s.takeCurrent(d, o, "rush", arrival(r));
        s.resolveOffer(d, o.id, "accepted");
        d.urgentOrderId = 0;
        return m("order_id", o.id);
    }

    private static void reopen(Order o) {
        o.status = State.FREE;
        o.driverId = 0;
        o.acceptKind = null;
        o.s4 = o.s5 = o.s6 = o.s7 = 0;
        o.km = o.kmIn = o.kmOut = o.timeWait = o.runtime = o.appPrice = 0;
        o.codeConfirmed = false;
    }

    /** A dispatcher offer is skipped; the current (or next) order is dropped with the penalty of its stage. */
    private Object decline(Req r) {
        Driver d = stub.driver(r);
        Order o = need(r);
        if (d.urgentOrderId == o.id) {
            s.resolveOffer(d, o.id, "skipped");
            d.urgentOrderId = 0;
            return m("penalty", 0);
        }
        if (o.driverId != d.id || d.currentOrderId != o.id && d.nextOrderId != o.id) throw new ApiError(404, "Заказ не найден");
        o.declineReason = r.i("reason");
        double penalty = 0;
        if (d.currentOrderId == o.id && canFinish(o)) {
            o.status = State.CANCELLED;
        } else {
            penalty = s.penalty(o, o.s4 > 0 ? State.ARRIVED : State.ACCEPTED);
            s.addTransaction(d, o.id, State.TX_PENALTY, -penalty);
            d.rating = Math.max(1.0, State.round2(d.rating - 0.05));
            reopen(o);
        }
        if (d.currentOrderId == o.id) s.releaseCurrent(d);
        else d.nextOrderId = 0;
        return m("penalty", penalty);
    }

    /** Takes a free pre-order, or, for an own pre-order, starts going to it (it becomes the current order). */
    private Object acceptDelayed(Req r) {
        Driver d = stub.driver(r);
        Order o = need(r);
        if (o.status == State.FREE && o.delayed) {
            checkCanTake(d, o);
            if (o.timeWhen < s.now() - 600) throw new ApiError(409, "Время подачи уже прошло");
            for (Order mine : s.myDelayed(d)) {
                if (Math.abs(mine.timeWhen - o.timeWhen) < 3600) throw new ApiError(409, "У вас уже есть предзаказ на это время");
            }
            o.status = State.DELAYED_TAKEN;
            o.driverId = d.id;
            o.acceptKind = "delayed";
            if (d.pushedDelayedId == o.id) s.resolveOffer(d, o.id, "accepted");
            else s.offer(d, o.id, "delayed", "accepted");
        } else if (o.status == State.DELAYED_TAKEN && o.driverId == d.id) {
            if (d.currentOrderId != 0) throw new ApiError(409, "Сначала завершите текущий заказ");
            int minutes = r.i("arrival_time");
            s.takeCurrent(d, o, "delayed", minutes > 0 ? minutes : (int) Math.max(5, (o.timeWhen - s.now()) / 60));
        } else {
            throw new ApiError(409, "Заказ уже занят другим водителем");
        }
        if (d.pushedDelayedId == o.id) d.pushedDelayedId = 0;
        return m("order_id", o.id);
    }

    private Object declineDelayed(Req r) {
        Driver d = stub.driver(r);
        Order o = need(r);
        double penalty = 0;
        if (d.pushedDelayedId == o.id && d.pushedDelayedStatus == 23 && o.status == State.FREE) {
            s.resolveOffer(d, o.id, "skipped");
        } else if (o.status == State.DELAYED_TAKEN && o.driverId == d.id) {
            penalty = s.penalty(o, State.DELAYED_TAKEN);
            if (penalty > 0) s.addTransaction(d, o.id, State.TX_PENALTY, -penalty);
            reopen(o);
        } else {
            throw new ApiError(404, "Предзаказ не найден");
        }
        if (d.pushedDelayedId == o.id) d.pushedDelayedId = 0;
        return m("penalty", penalty);
    }

    // ---- processing

    /** s4 arrived, s5 trip started, s6 completed (price and money booked, the driver is free; a cash trip stays current until s7), s7 paid (cash received). */
    private Object updateStatus(Req r) {
        Driver d = stub.driver(r);
        JsonObject data = r.data();
        long id = r.l("order_id");
        Order o = s.order(id);
        if (o == null || o.driverId != d.id || o.status == State.CANCELLED || o.status == State.FREE
                || o.status == State.DELAYED_TAKEN) throw new ApiError(500, "Заказ №" + id + " больше не назначен вам");
        long s4 = r.l("s4"), s5 = r.l("s5"), s6 = r.l("s6"), s7 = r.l("s7");
        boolean noShow = canFinish(o);
        if (s4 > 0) o.s4 = s4;
        if (s4 > 0) o.status = Math.max(o.status, State.ARRIVED);
        if (s5 > 0) o.s5 = s5;
        if (s5 > 0) o.status = Math.max(o.status, State.IN_PROGRESS);
        if (data.get("taximeter_data") instanceof JsonObject) applyTaximeter(o, data.getAsJsonObject("taximeter_data"));
        if (s6 > 0) o.s6 = s6;
        if (s6 > 0 || s7 > 0) s.finalizeOrder(d, o);
        if ((s6 > 0 && (o.calculationId != 1 || noShow) || s7 > 0) && d.currentOrderId == o.id) s.releaseCurrent(d);
        if (s7 > 0) {
            o.s7 = s7;
            o.status = State.PAID;
        }
        return null;
    }

    private static void applyTaximeter(Order o, JsonObject t) {
        if (o.finalized) return;
        o.km = num(t, "km", o.km);
        o.kmIn = num(t, "km_in", o.kmIn);
        o.kmOut = num(t, "km_out", o.kmOut);
        o.timeWait = num(t, "time_wait", o.timeWait);
        o.runtime = num(t, "runtime", o.runtime);
        o.appPrice = num(t, "price", o.appPrice);
    }

    private static double num(JsonObject o, String key, double dflt) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsDouble();
    }

    // ---- directions: Google-shaped, straight segments between the given points at 30 km/h

    private Object directions(Req r) {
        List<double[]> points = new ArrayList<>();
        points.add(latLng(r.p("origin")));
        String waypoints = r.p("waypoints");
        for (String w : waypoints == null || waypoints.isEmpty() ? new String[0] : waypoints.split("\\|")) {
            // Google reads "optimize:true" as a request to reorder the waypoints and reports the
            // new order in waypoint_order. Here that entry is simply dropped, so the waypoints
            // keep their given order. A "via:" point also differs: Google passes through it
            // without starting a new leg, but here it becomes an ordinary stop that ends one leg
            // and begins the next.
            if (!w.startsWith("optimize:")) points.add(latLng(w.replace("via:", "")));
        }
        points.add(latLng(r.p("destination")));
        if (points.contains(null)) return Raw.json(m("status", "NOT_FOUND", "routes", List.of()));
        List<Object> legs = new ArrayList<>();
        List<double[]> all = new ArrayList<>(List.of(points.get(0)));
        for (int i = 0; i + 1 < points.size(); i++) {
            double[] a = points.get(i), b = points.get(i + 1);
            double meters = State.meters(a[0], a[1], b[0], b[1]);
            int n = Math.max(1, (int) (meters / 200));
            List<double[]> seg = new ArrayList<>();
            for (int k = 0; k <= n; k++) seg.add(new double[]{a[0] + (b[0] - a[0]) * k / n, a[1] + (b[1] - a[1]) * k / n});
            all.addAll(seg.subList(1, seg.size()));
            long dist = Math.round(meters), secs = Math.round(meters / (30 / 3.6));
            Map<String, Object> distance = m("value", dist, "text", dist < 1000 ? dist + " м"
                    : String.format(Locale.US, "%.1f км", dist / 1000.0).replace('.', ','));
            Map<String, Object> duration = m("value", secs, "text", Math.max(1, secs / 60) + " мин");
            Map<String, Object> start = m("lat", a[0], "lng", a[1]), end = m("lat", b[0], "lng", b[1]);
            // Google splits each leg into many turn-by-turn steps, but here every leg has exactly
            // one step. That step covers the whole leg and repeats the leg's distance, duration
            // and straight-line polyline.
            legs.add(m("distance", distance, "duration", duration, "start_location", start, "end_location", end,
                    "start_address", a[0] + "," + a[1], "end_address", b[0] + "," + b[1],
                    "steps", List.of(m("distance", distance, "duration", duration, "start_location", start,
                            "end_location", end, "polyline", m("points", encode(seg)), "travel_mode", "DRIVING",
                            "html_instructions", "Двигайтесь к точке " + (i + 1)))));
        }
        double[] sw = {90, 180}, ne = {-90, -180};
        for (double[] p : all) {
            sw = new double[]{Math.min(sw[0], p[0]), Math.min(sw[1], p[1])};
            ne = new double[]{Math.max(ne[0], p[0]), Math.max(ne[1], p[1])};
        }
        // Google fills geocoded_waypoints with one entry per origin, waypoint and destination, but
        // this stub always sends it empty. Its bounds are just the smallest box around the sampled
        // straight-line points.
        return Raw.json(m("geocoded_waypoints", List.of(), "status", "OK", "routes", List.of(m("summary", "", "legs", legs,
                "overview_polyline", m("points", encode(all)), "warnings", List.of(), "waypoint_order", List.of(),
                "bounds", m("northeast", m("lat", ne[0], "lng", ne[1]), "southwest", m("lat", sw[0], "lng", sw[1]))))));
    }

    private static double[] latLng(String s) {
        try {
            String[] parts = s.split(",");
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Google's encoded polyline algorithm. */
    static String encode(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                for (; v >= 0x20; v >>= 5) sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }
}
