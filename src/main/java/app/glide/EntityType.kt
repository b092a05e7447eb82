package app.glide

/**
 * Each entry carries a PascalCase label distinct from its constant name. For example, CENTER_STORY
 * has the label MitaLix.
 */
enum class EntityType(val label:String) {
    CENTER("Center"),
    CENTER_STORY("MitaLix"),
    BRANCH_BUILDING("EvteNor"),
    ACTIVITY("Activity"),
    ACTIVITY_GROUP("ActivityGroup"),
    ADMIN("Admin"),
    PROFESSIONAL("Professional"),
    INBOX_MESSAGE("InboxMessage"),
    SUSCRIPTION("Suscription"),
    TICKET("Ticket"),
    SUSCRIPTION_PAYMENT("SuscriptionPayment"),
    PURCHASE("Purchase"),
    ADMISSION("Admission"),
    USER("User"),
    AUTO_TICKET("AutoTicket"),
    NOTIFICATION("Notification"),
    CENTER_ITEM("CenterItem"),
    AGREEMENT("Agreement");

    companion object
}
