/*
 * Supplies a fixed table of Turkish message texts, each keyed by a five-digit code string, as a
 * subclass of CSMessageBundle. The only state is one static two-column array, built once when the
 * class is initialized and shared by every instance. The no-argument constructor adds nothing to
 * that state, and getContents hands back the same array on every call, so no call order is needed.
 * Codes are grouped by range under inline comments, for example core debug errors from 25000, JDBC
 * errors from 26060, setter errors from 27001 and pool exceptions from 28100. Many texts carry
 * numbered placeholders such as {0} and {1}, written in java.text.MessageFormat pattern syntax.
 */
package oracle.jbo;

public class CSMessageBundle_tr extends CSMessageBundle
{

  /**
   * Public and taking no arguments, so code that creates this bundle reflectively with a
   * no-argument constructor can instantiate it. It sets no state of its own, since the class keeps
   * all its data in the static table.
   */
  public CSMessageBundle_tr()
  {
    // Runs the CSMessageBundle no-argument constructor and nothing else. Java would insert this
    // same call if the line were left out, so it changes no behaviour and only makes the chain to
    // the parent explicit.
    super();
  }

  /**
   * Returns the entire code-to-message table at once and does no lookup, filtering or formatting
   * itself. Any search for one code, and any filling of the {n} placeholders, is left to the
   * caller working on the returned rows. Each row holds the code string at index 0 and the message
   * text at index 1.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every call and every instance receive
    // the same array object. A caller that wrote into the returned rows would therefore change the
    // messages seen by all later callers in the same class loader.
    return sMessageStrings;
  }

  /**
   * Each inner array is a pair of code and message, and the codes are not kept in numeric order.
   * For example, 25053 to 25060 sit between 25007 and 25008, and 27022 to 27030 come before 25013,
   * so a code has to be found by searching the whole table, not by its position. The final
   * modifier fixes only the reference; the rows themselves can still be changed. Texts split
   * across lines with + are literal concatenations, which Java joins into a single constant string
   * at compile time. Any space between two pieces must be inside one of the literals, as in
   * "sunucuyu " followed by "arama". A doubled apostrophe, as in "no''daki" or "Java''da", is
   * MessageFormat syntax for one literal apostrophe. A single apostrophe would instead start a
   * quoted section under those rules, and the {n} placeholders after it would not be replaced.
   */
  private static final Object[][] sMessageStrings = 
  {
  /* compile info / debug trace messages */
    {"01001", "ApplicationModule Tan\u0131m\u0131"},
    {"01011", "G\u00f6r\u00fcn\u00fcm Tan\u0131m\u0131"},
    {"01012", "G\u00f6r\u00fcn\u00fcm Ba\u011flant\u0131s\u0131 Tan\u0131m\u0131"},
    {"01021", "Varl\u0131k Tan\u0131m\u0131"},
    {"01022", "Varl\u0131k \u0130li\u015fkilendirme Tan\u0131m\u0131"},
    {"01031", "\u00d6zellik Tan\u0131m\u0131"}, 
    {"01041", "Etki Alan\u0131 Tan\u0131m\u0131"}, 
    {"01051", "Paket Tan\u0131m\u0131"}, 
    {"01061", ""},
    {"01071", ""},
    {"01081", ""},
    {"01090", ""},
    {"01091", ""},
    {"01101", "UygulamaMod\u00fcl\u00fc"}, 
    {"01111", "G\u00f6r\u00fcn\u00fcm Nesnesi"},
    {"01112", "G\u00f6r\u00fcn\u00fcm Sat\u0131r\u0131 K\u00fcmesi"},
    {"01113", "G\u00f6r\u00fcn\u00fcm Sat\u0131r K\u00fcmesi Tekrarlay\u0131c\u0131s\u0131"},
    {"01114", "G\u00f6r\u00fcn\u00fcm Sat\u0131r\u0131"},
    {"01115", "G\u00f6r\u00fcn\u00fcm Ba\u011flant\u0131s\u0131"}, 
    {"01121", "Varl\u0131k Nesnesi"},
    {"01122", "Varl\u0131k Sat\u0131r K\u00fcmesi"},
    {"01123", "Varl\u0131k Sat\u0131r K\u00fcmesi Tekrarlay\u0131c\u0131s\u0131"},
    {"01124", "Varl\u0131k Sat\u0131r\u0131"},
    {"01125", "Varl\u0131k \u0130li\u015fkilendirmesi"},
    {"01126", "Varl\u0131k Kullan\u0131m\u0131"},
    {"01131", "\u00d6zellik"},
    {"01132", "De\u011fi\u015fken"},
    {"01133", "Where Yant\u00fcmcesi Ba\u011flama De\u011fi\u015fkeni"},
    {"01141", "Etki Alan\u0131"},
    {"01151", "Paket"}, 
    {"01161", "Do\u011frulay\u0131c\u0131 T\u00fcr\u00fc"},
    {"01162", "Hareket"},
    {"01163", "\u00d6l\u00e7\u00fctleri G\u00f6r\u00fcnt\u00fcle"},
    {"01221", "Ekle"},
    {"01222", "G\u00fcncelle"},
    {"01223", "Sil"},
    {"01224", "Geri Al"},
    {"01225", "Kaydet"},
    {"01226", "Konumu Kaydet"},
    {"01227", "Kay\u0131t Noktas\u0131na Geri Al"},
    {"01228", "Kay\u0131t Noktas\u0131n\u0131 A\u00e7"},
    {"01229", "Toplu \u0130\u015flem Modunda G\u00f6nder"},
    {"01350", ""},
    {"01351", ""},
    {"01352", ""},
    {"01353", ""},
    {"01354", ""},
    {"01355", ""},
    {"01356", ""},
    {"01357", ""},
    {"01358", ""},
    {"01359", ""},
    {"01360", ""},
    {"01361", ""},
    {"01362", ""},
    {"01363", ""},
    {"01364", ""},
    {"01365", ""},
    {"01366", ""},
    {"01367", ""},
    {"01368", ""},
    {"01369", ""},
  
    /* core debug error messages start with 25000 */
    {"25000", "Bilinmeyen SQL t\u00fcr\u00fc: {0}"},
    {"25001", "{0} Nesne t\u00fcr\u00fcn\u00fcn {1} ad\u0131 zaten mevcut"},
    {"25002", "{0} t\u00fcr\u00fcndeki {1} tan\u0131m\u0131 bulunamad\u0131"},
    {"25003", "{0} t\u00fcr\u00fcndeki {1} nesnesi bulunamad\u0131"},
    {"25004", "{0} t\u00fcr\u00fc i\u00e7in tan\u0131m ad\u0131 {1} ge\u00e7ersiz"},
    {"25005", "{0} t\u00fcr\u00fc i\u00e7in nesne ad\u0131 {1} ge\u00e7ersiz"},
    {"25006", "{0} y\u00f6ntemine iletilen {1} i\u00e7in parametre de\u011feri {2} ge\u00e7ersiz. A\u00e7\u0131klama: {3}"},
    {"25007", "Do\u011frulama i\u015fareti, Tekrarlay\u0131c\u0131 \u00f6nde\u011feri i\u00e7in s\u0131f\u0131rlanam\u0131yor."}, 
    {"25053", "RangePaging RowSet i\u00e7inde postalanmam\u0131\u015f sat\u0131rlar varken gezinilemez."},
    {"25054", "Belirlenen y\u0131\u011f\u0131n kesit kimli\u011fi bulunam\u0131yor:  {0}"},       
    {"25055", "Ba\u015fvurulan kesit kald\u0131r\u0131lam\u0131yor:  {0}"},
    {"25056", "Nesne sat\u0131r\u0131nda removeFromCollection() veya removeAndRetain() \u00e7a\u011fr\u0131lam\u0131yor: Nesne ad\u0131 {0}"},
    {"25057", "Varl\u0131k sat\u0131r\u0131 g\u00fcncelleme i\u015flemi e\u015fle\u015fen sat\u0131r\u0131 bulamad\u0131:  Varl\u0131k ad\u0131 {0}, anahtar {1}"},
    {"25058", "{1} tan\u0131m\u0131 ({0} t\u00fcr\u00fcnde) {2} i\u00e7inde bulunamad\u0131"},
    {"25059", "{0} G\u00f6r\u00fcnt\u00fc Nesnesine ait ManageRowsByKey a\u00e7\u0131k, ancak anahtar tan\u0131m\u0131 bo\u015f"},
    {"25060", "JDBC ResultSet \u00f6\u011fesinden {0} koleksiyon i\u015flemi i\u00e7in sonraki sat\u0131r al\u0131nmaya \u00e7al\u0131\u015f\u0131l\u0131rken beklenmeyen bir hata olu\u015ftu"}, 
    {"25008", "{1} taraf\u0131ndan ba\u015fvurulan {0} nesnesi kald\u0131r\u0131lam\u0131yor."},
    {"25009", "{1} de\u011ferli {0} t\u00fcr\u00fcnde nesne yarat\u0131lam\u0131yor"},
    {"25010", "{0} yarat\u0131l\u0131rken do\u011frulama ba\u015far\u0131s\u0131z."},
    {"25011", "RowSet {0} yaln\u0131zca iletilir."},
    {"25012", "G\u00f6r\u00fcn\u00fcm nesnesi {0}, birincil temel olarak {1} varl\u0131\u011f\u0131na sahip de\u011fil."},
    {"27022", "{2} nedeniyle {1} t\u00fcr\u00fcnde java nesneli {0} dizinine de\u011fer y\u00fckleme ba\u015far\u0131s\u0131z oldu."},
    {"27023", "Bir i\u015flemdeki sat\u0131rlar\u0131n t\u00fcm\u00fc do\u011frulanamad\u0131."},
    {"27024", "{1} anahtar\u0131na sahip {0} t\u00fcr\u00fcnde bir sat\u0131r do\u011frulanamad\u0131 "},
    {"27025", "\u00d6zellik {2}, {3} de\u011feriyle do\u011frulanamad\u0131 "},
    {"27027", "{1} anahtar\u0131na ve {0} t\u00fcr\u00fcne sahip bir sat\u0131rda bulunmas\u0131 zorunlu \u00f6zellikler eksik"},
    {"27028", "{1} y\u00f6neticisi i\u00e7indeki {2} de\u011fi\u015fkeni g\u00fcncellenemez"}, 
    {"27029", ""}, 
    {"27030", ""}, 
    {"27021", "{2} nedeniyle {1} t\u00fcr\u00fcnde java nesneli {0} dizinine CustomDatum y\u00fckleme ba\u015far\u0131s\u0131z oldu."}, 
    {"25013", "{0} Birincil anahtarla e\u015flenen \u00e7ok fazla nesne var."},
    {"25014", "Ba\u015fka bir kullan\u0131c\u0131 birincil anahtar\u0131 {0} olan sat\u0131r\u0131 de\u011fi\u015ftirdi."},
    {"25015", "Kapal\u0131 bir sorgu koleksiyonundan sorgu y\u00fcr\u00fctme veya bir sat\u0131ra eri\u015fme giri\u015fimi {0}"},
    {"25016", "G\u00f6r\u00fcn\u00fcm nesnesi {0} salt okunur."},
    {"25017", "{0} i\u00e7in yeni bir varl\u0131k sat\u0131r\u0131 yarat\u0131l\u0131rken hata olu\u015ftu."},
    {"25018", "{0} i\u00e7in yeni bir g\u00f6r\u00fcn\u00fcm sat\u0131r\u0131 yarat\u0131l\u0131rken hata olu\u015ftu."},
    {"25019", "{1} anahtar\u0131n\u0131n varl\u0131k sat\u0131r\u0131 {0} i\u00e7inde bulunamad\u0131."},
    {"25020", "{1} anahtar\u0131n\u0131n g\u00f6r\u00fcn\u00fcm sat\u0131r\u0131 {0} i\u00e7inde bulunamad\u0131."},
    {"25021", "{0} t\u00fcr\u00fcnde nesne yarat\u0131lam\u0131yor"},
    {"25028", "{0} Yaratma Hatas\u0131 :{1}"},
    {"25029", "Veri s\u0131n\u0131f\u0131 (etki alan\u0131?) {0} bulunam\u0131yor"},
    {"25022", "{0} g\u00f6r\u00fcn\u00fcm ba\u011flant\u0131s\u0131, kaynak g\u00f6r\u00fcn\u00fcm nesnesi {1} ve hedef g\u00f6r\u00fcn\u00fcm nesnesi {2} aras\u0131nda zaten mevcut"},
    {"25023", "{0} i\u015flemi, {1} etki alan\u0131nda, {2} s\u0131n\u0131f\u0131nda, ger\u00e7ekle\u015ftirilirken hata olu\u015ftu."},
    {"25024", "Eski y\u00f6ntem:{0} \u00e7a\u011fr\u0131ld\u0131"},
    {"25025", "{0} XML etiketine sahip Sat\u0131rSay\u0131s\u0131 ba\u015far\u0131s\u0131z oldu."},
    {"25026", "{0} XML etiketine sahip {1} sat\u0131r\u0131 ba\u015far\u0131s\u0131z oldu."},
    {"25027", "{2} dizinindeki {0} XML etiketine sahip {1} \u00f6zelli\u011fi ba\u015far\u0131s\u0131z oldu."},
    {"27125", "Dinamik G\u00f6r\u00fcnt\u00fcNesnesi-sorgusundaki t\u00fcm s\u00fctunlar i\u00e7in e\u015fle\u015fen t\u00fcr e\u015fleme giri\u015fleri bulunamad\u0131"}, 
    {"25030", "Sahip varl\u0131k bulunamad\u0131 veya ge\u00e7ersiz k\u0131l\u0131namad\u0131: detay varl\u0131\u011f\u0131 {0}, sat\u0131r anahtar\u0131 {1}."},
    {"25031", "{0} g\u00f6r\u00fcnt\u00fc nesnesi i\u00e7in g\u00f6r\u00fcnt\u00fc sat\u0131r\u0131nda, {1} i\u00e7in varl\u0131k sat\u0131r\u0131 eksik."},
    {"25032", "{1} Olarak Etkisiz K\u0131lma Ba\u015far\u0131s\u0131z Oldu."},
    {"25033", "{0} no''daki {1} de\u011ferinde durum etkinle\u015ftirme ba\u015far\u0131s\u0131z oldu."},
    {"25044", "Durum, \u00f6nceki bir Uygulama tan\u0131m\u0131 s\u00fcr\u00fcm\u00fcnden etkinle\u015ftiriliyor."},
    {"25052", "Anahtar \u00f6zellik i\u00e7ermeyen ViewObject {0} etkinle\u015ftirilemez!"},
    {"25045", "{0} sat\u0131r k\u00fcmesi tekrarlay\u0131c\u0131s\u0131ndan, "+
              "tekrarlay\u0131c\u0131y\u0131 \u00f6rt\u00fck olarak e\u015fzamanl\u0131 k\u0131lma denemesi alg\u0131land\u0131."},
    {"25046", "\u0130stenen sat\u0131r, {0} sat\u0131r k\u00fcmesi tekrarlay\u0131c\u0131s\u0131nda yok."},
    {"25047", "{0} uygulama mod\u00fcl\u00fcnde, sunucuyu "+
              "arama denemesi alg\u0131land\u0131."},
    {"25048", "{0} i\u015flemi, \u00e7al\u0131\u015fma k\u00fcmesi nesnesi "+
              "i\u00e7in ge\u00e7ersiz."},
    {"25034", "{1} kontrol noktas\u0131 sat\u0131r\u0131, RowSet {0} i\u00e7inde bulunamad\u0131."}, 
    {"25051", "{1} aral\u0131k dizini s\u0131ras\u0131 RowSetIterator {0} i\u00e7inde bulunamad\u0131."}, 
    {"25035", "Ge\u00e7ersiz bir uygulama mod\u00fcl\u00fc etkisiz k\u0131lma deposu belirlendi"},
    {"25036", "{1} ad\u0131ndaki {0} t\u00fcr\u00fcnde ge\u00e7ersiz bir nesne i\u015flemi \u00e7a\u011fr\u0131ld\u0131"}, 
    {"25037", "Detay sat\u0131r\u0131 k\u00fcmesi {0}, "+
              "g\u00f6r\u00fcn\u00fcm ba\u011flant\u0131s\u0131 {1}, "+
              "ana g\u00f6r\u00fcn\u00fcm nesnesi {2} i\u00e7in "+
              "bir ana sat\u0131r k\u00fcmesi tekrarlay\u0131c\u0131s\u0131na "+
              "sahip de\u011fil"}, 
    {"25038", "{0} y\u00f6ntemine {1} i\u00e7in {2} "+
              "ge\u00e7ersiz parametre de\u011feri aktar\u0131ld\u0131"}, 
    {"25039", "{0} sat\u0131r k\u00fcmesi tekrarlay\u0131c\u0131s\u0131nda ge\u00e7erli sat\u0131r yok"}, 
    {"25040", "Sat\u0131r, bir \u00f6zellikten \u00e7\u0131k\u0131\u015f ak\u0131\u015f\u0131 "+
              "almadan \u00f6nce kilitlenmelidir."},
    {"25041", "TypeMapEntries, verileri {1} durumundan "+ "{0} durumuna opId {2} ile nas\u0131l d\u00f6n\u00fc\u015ft\u00fcrece\u011fini bilemedi."},
    {"25042", "Listede, hareket g\u00f6nderme dinleyicisi "+
              "kontrol noktas\u0131 {0} sat\u0131r\u0131 bulunamad\u0131."},
    {"25043", "D\u0131\u015f {0} anahtar\u0131, {1} dizini (anahtar de\u011feri dizisinde), "+"g\u00f6r\u00fcn\u00fcm nesnesi {2} i\u00e7in findByKey \u00fczerine aktar\u0131ld\u0131."},
    {"25221", "{0} y\u00f6ntemi desteklenmiyor"},
    {"25049", 
     "Anahtar \u00f6zelliklerden biri Ekleme S\u0131ras\u0131nda Yenile veya G\u00fcncelleme S\u0131ras\u0131nda Yenile \u015feklinde belirtildi\u011finden, {0} varl\u0131\u011f\u0131 toplu i\u015flem moduna ge\u00e7irilemez."},
    {"25050", 
     "Toplu i\u015flem modu g\u00f6nderme i\u015flemi ba\u015far\u0131s\u0131z oldu. Hata listesi i\u00e7in \u0130stisna detaylar\u0131na bak\u0131n."},
    {"25301", 
     "{0} uygulama mod\u00fcl\u00fc bir k\u00f6k uygulama de\u011fil ancak \u00fcst "+
     "\u00f6\u011fesi yok"},
    {"25302", "{0} bile\u015fen nesnesine ait bir "+
              "\u00fcst \u00f6\u011fe yok"},
    {"25303", "De\u011fi\u015ftirilmi\u015f sat\u0131rlara "+
              "sahip oldu\u011fundan varl\u0131k \u00f6nbelle\u011fi {0} "+
              "silinemiyor"},
    {"26000", "Uyarlamalar y\u00fcklenirken "+
              "genel bir istisna olu\u015ftu."},
    {"26049", 
     "{0} tan\u0131m\u0131n\u0131 y\u00fcklerken hata olu\u015ftu."},
    {"26050", ""},
    {"26051", ""},
    {"26058", ""}, 
    {"26001", "{0} Kapsay\u0131c\u0131s\u0131 i\u00e7in XML "+
              "dosyas\u0131 bulunamad\u0131"},
    {"26002", "\"{0}\" XML dosyas\u0131 "+
              "incelenirken hata olu\u015ftu."},
    {"26003", 
     "Java''da belirlenen \u00f6zellik dizinleriyle, {0} varl\u0131\u011f\u0131n\u0131n tan\u0131m\u0131ndaki "
     +"dizinler aras\u0131nda e\u015fle\u015fmeme var."},
    {"26004", 
     "{0} i\u00e7in taban tan\u0131m\u0131 {1} "+"olarak ayarlanmaya \u00e7al\u0131\u015f\u0131l\u0131rken "+
     "\u00f6zyinelemeli taban tan\u0131m\u0131 bulundu"},
    {"26005", 
     "FetchMode; FETCH_AS_NEEDED, FETCH_ALL veya "+ "FETCH_DEFAULT olmal\u0131d\u0131r."},
    {"26006", 
     "FetchSize, pozitif bir tamsay\u0131 olmal\u0131d\u0131r."},
    {"26007", 
     "MaxFetchSize; MAX_FETCH_UNLIMITED, "+ "MAX_FETCH_DEFAULT veya tamsay\u0131 olmal\u0131d\u0131r."},
    {"26008", 
     "\u015eu \u00f6\u011feye yap\u0131lan ba\u015fvuru \u00e7\u00f6z\u00fcmlenemiyor: "
     +"\"{0}\". "},
    {"26009", 
     "Ge\u00e7ersiz olarak dizilmi\u015f dosya \"{0}\".  K\u00f6k nesnesi bir JBO Nesnesi de\u011fil."},   
    {"26010", 
     "Ge\u00e7ersiz \"{1}\" Varl\u0131k \u00d6zelli\u011fi Ad\u0131 G\u00f6r\u00fcn\u00fcm \u00d6zelli\u011fi \"{0}\" "
     +"i\u00e7in belirtildi"},
    {"26011", 
     "\"{0}\" G\u00f6r\u00fcn\u00fcm \u00d6zelli\u011fi i\u00e7in SQL T\u00fcr\u00fc belirlenmedi"},    
    {"26012", 
     "\"{0}\" Ge\u00e7ersiz G\u00f6r\u00fcn\u00fcm Ba\u011flant\u0131s\u0131 Tan\u0131m\u0131. G\u00f6r\u00fcn\u00fcm Ba\u011flant\u0131s\u0131 "
     +"iki ViewLinkDefEnds''e sahip olmal\u0131d\u0131r."},
    {"26059", ""}, 
    {"26015", "{0} g\u00f6r\u00fcn\u00fcm nesnesi, "+
              "{1} varl\u0131k taban\u0131n\u0131n {2} ay\u0131rdedici s\u00fctununu i\u00e7ermiyor."},
    {"25305", "Bilinmeyen dosya kodlamas\u0131 {0}"},
    {"25306", 
     "{1} t\u00fcr\u00fcndeki {0} tasar\u0131m zaman\u0131 \u00f6zelli\u011fi kal\u0131c\u0131 bi\u00e7imde "+
     "saklanam\u0131yor"},
    {"25307", "XML dosyas\u0131 a\u00e7\u0131k de\u011fil"},
    {"25308", 
     "Mevcut bir varl\u0131k bean birincil anahtar\u0131, {0} varl\u0131k g\u00f6r\u00fcn\u00fcm\u00fc i\u00e7in "+"de\u011fi\u015ftirilemez."},
    {"25309", 
     "Varl\u0131k bean birincil anahtar\u0131, {0} varl\u0131k g\u00f6r\u00fcn\u00fcm\u00fc i\u00e7in "+
     "bo\u015f olamaz."},
    {"26028", 
     "{0} g\u00f6r\u00fcn\u00fcm nesnesi, {1} varl\u0131k taban\u0131n\u0131n {2} birincil anahtar \u00f6zelli\u011fini i\u00e7ermiyor."},    
    {"26039", ""}, 
    {"26030", 
     "Ba\u015fka bir kullan\u0131c\u0131 taraf\u0131ndan kilitlendi\u011fi i\u00e7in kay\u0131t kilitlenemiyor."},    
    {"26031", 
     "{0} ili\u015fkilendirme sonuna ba\u011fl\u0131 {1} ili\u015fkilendirmesi "+ ", {2} varl\u0131k taban\u0131 i\u00e7in"
     +" {3} g\u00f6r\u00fcn\u00fcm nesnesi ge\u00e7ersiz."},
    {"26032", 
     "ViewCriteria veya ViewCriteriaRow i\u00e7in {0} i\u015flemi ge\u00e7ersiz."},
    {"26033", 
     "{0} ad\u0131nda bir Uygulama Veri Modeli bulunamad\u0131"},
    {"26034", 
     "{0} ad\u0131nda bir Konfig\u00fcrasyon bulunamad\u0131"},
    {"26035", 
     "{0} ikincil varl\u0131k kullan\u0131m\u0131n\u0131n ili\u015fkilendirme tan\u0131m\u0131nda eksik "+
     "k\u0131s\u0131mlar var."},
    {"26036", 
     "{0} i\u00e7i \u00f6zyinelemeli yerine ge\u00e7me."},
    {"26037", 
     "{0} g\u00f6r\u00fcnt\u00fc nesnesi,  {1} varl\u0131k temeli, {2} ay\u0131rdetme de\u011feri i\u00e7in "
     +"ay\u0131rdedici s\u00fctunlarda e\u015fle\u015fen EO bulunam\u0131yor."},
    {"26038", 
     "{1} varl\u0131\u011f\u0131na ait varl\u0131k kullan\u0131m\u0131, "+
     "{0} g\u00f6r\u00fcnt\u00fc ba\u011flant\u0131s\u0131 tan\u0131m\u0131, "+
     "{2} g\u00f6r\u00fcnt\u00fc ba\u011flant\u0131s\u0131 sonunda bulunam\u0131yor."},
    {"26040", 
     "Veriler {1} varl\u0131\u011f\u0131na \"{0}\" s\u0131ras\u0131nda g\u00f6nderilemedi: SQL Deyimi \"{2}\"."},
    {"26041", 
     "Veriler \"{0}\" s\u0131ras\u0131nda g\u00f6nderilemedi: SQL Deyimi \"{1}\"."}, 
    {"26042", 
     "{0} varl\u0131\u011f\u0131 \u00fczerinde REF ve OID olu\u015fturulamad\u0131."},
    {"26043", 
     "{0} varl\u0131\u011f\u0131 \u00fczerinde REF ve OID olu\u015fturma bu "+ "SQLBuilder taraf\u0131ndan desteklenmiyor."},
    {"26044", 
     "G\u00f6r\u00fcn\u00fcm nesnesi {0}, deyim {1} i\u00e7in tahmini sat\u0131r say\u0131s\u0131 al\u0131n\u0131rken "+
     "hata olu\u015ftu."},
    {"26045", 
     "{0} varl\u0131\u011f\u0131 \u00fczerinde PK Tabanl\u0131 REF olu\u015fturulamad\u0131.."},
    {"26046", 
     "{0} varl\u0131\u011f\u0131 \u00fczerinde PK Tabanl\u0131 REF tan\u0131m\u0131 bu SQLBuilder taraf\u0131ndan desteklenmiyor."},
    {"26047", 
     "LOCK_OPTUPDATE modu g\u00fcncelleme i\u015fleminde de\u011fi\u015fiklik g\u00f6sterge de\u011feri eksik: "
     +"Varl\u0131k {0}, anahtar {1}."},
    {"26048", 
     "\"{2}\" k\u0131s\u0131tlamas\u0131 \"{0}\" g\u00f6nderme i\u015flemi s\u0131ras\u0131nda, "
     +"\"{1}\" SQL deyimi kullan\u0131l\u0131rken ihlal edildi."},    
    /* system exceptions from JDBC should use numbers starting with 26060 */
    {"26060", 
     "JDBC s\u00fcr\u00fcc\u00fcs\u00fc kaydedilirken hata olu\u015ftu."},
    {"26061", 
     "JDBC ba\u011flant\u0131s\u0131 a\u00e7\u0131l\u0131rken hata olu\u015ftu."},
    {"26062", 
     "JDBC ba\u011flant\u0131s\u0131 kapat\u0131l\u0131rken hata olu\u015ftu."},
    {"26064", 
     "JDBC deyimi kapat\u0131l\u0131rken hata olu\u015ftu."},
    {"26065", 
     "Belle\u011fe kaydetme s\u0131ras\u0131nda hata olu\u015ftu."},
    {"26066", 
     "Geri alma s\u0131ras\u0131nda hata olu\u015ftu."},
    {"26070", 
     "JDBC''den s\u00fctun tan\u0131m\u0131 al\u0131nmas\u0131, {0} g\u00f6r\u00fcn\u00fcm "+
     "nesnesi \u00fczerinde ba\u015far\u0131s\u0131z oldu."},
    {"26080", 
     "{0} i\u00e7in varl\u0131k se\u00e7ilirken hata olu\u015ftu"},
    {"26081", 
     "{0} i\u00e7indeki {1} \u00f6zelli\u011fi i\u00e7in veri al\u0131n\u0131rken hata olu\u015ftu"},
    {"26067", 
     "JDBC ba\u011flant\u0131s\u0131 ba\u011flant\u0131 havuzuna eklenirken hata olu\u015ftu, ba\u011flant\u0131 havuzu dolu."},
    {"26068", 
     "JDBC ba\u011flant\u0131s\u0131 ba\u011flant\u0131 havuzuna d\u00f6nd\u00fcr\u00fcl\u00fcrken hata olu\u015ftu, "
     +"ba\u011flant\u0131 havuza ait de\u011fil."},
    {"26069", 
     "Ba\u011flant\u0131n\u0131n, ba\u011flant\u0131 havuzuna d\u00f6nd\u00fcr\u00fclmesi "+
     "beklenirken istemci iste\u011fi zaman a\u015f\u0131m\u0131na u\u011frad\u0131."},    
    {"26083", ""}, 
    {"26084", ""}, 
    {"26085", ""}, 
    {"26086", ""},     
    {"26100", 
     "Belle\u011fe kaydetme ger\u00e7ekle\u015ftirildikten sonra bir hata olu\u015ftu."},
    {"26101", 
     "G\u00f6nderme ger\u00e7ekle\u015ftirildikten sonra "+ "bir hata olu\u015ftu."},
    {"26102", 
     "Geri alma ger\u00e7ekle\u015ftirildikten sonra bir hata olu\u015ftu."},
    {"25200", "Uygulama mod\u00fcl\u00fc bir "+ "veritaban\u0131na ba\u011fl\u0131 de\u011fil"}, 
    {"25201", "Bir veritaban\u0131na zaten ba\u011fl\u0131."}, 
    {"25222", "Uygulama mod\u00fcl\u00fc yarat\u0131lam\u0131yor."},
    {"25223", "\u00c7ok say\u0131da k\u00f6k i\u00e7eren uygulama mod\u00fclleri "+ "yarat\u0131lam\u0131yor."},
    {"25224", "Ge\u00e7erli ba\u011flant\u0131 i\u00e7in veritaban\u0131 durumu "+
              "mevcut oldu\u011fundan, ba\u011flant\u0131 kesilemiyor ve uygulama mod\u00fcl\u00fc "
              +"durumu saklanam\u0131yor."},
    {"25226", "{0} uygulama mod\u00fcl\u00fc tan\u0131m\u0131, \u00f6zyinelemeli "+
              "AM ba\u015fvurusu i\u00e7eriyor."},
    {"25227", "\u00d6zyinelemeli g\u00f6r\u00fcn\u00fcm ba\u011flant\u0131lar\u0131 bulundu.  Ana-detay zinciri: {0}."},  
    /* system exceptions from JNDI should use numbers starting with 26013 */
    {"26013", 
     "\"{0}\" nesnesi aran\u0131rken Adland\u0131rma \u0130stisnas\u0131 olu\u015ftu. "},
    {"26014", 
     "\"{0}\" nesnesi ba\u011flan\u0131rken Adland\u0131rma "+
     "\u0130stisnas\u0131 olu\u015ftu. "},
    {"26016", 
     "A\u015fa\u011f\u0131daki \u00f6\u011fenin g\u00f6r\u00fcnt\u00fclenebilmesi i\u00e7in kullan\u0131c\u0131 "+ "sorgusu ayarlanam\u0131yor: "+"\"{0}\" \u00e7\u00fcnk\u00fc \u00f6\u011fe g\u00f6r\u00fcnt\u00fc ba\u011flant\u0131s\u0131nda bir hedef"},
    {"26017", ""}, 
    {"26018", 
     "{0} varl\u0131\u011f\u0131na \u00f6zellik k\u00fcmesi olmayan yeni bir sat\u0131r eklenemez"},
    {"25061", 
     "Dahili ViewObjects ve sat\u0131r k\u00fcmeleri "+
     "i\u00e7in etkinli\u011fi kald\u0131rma etkinle\u015ftirilemiyor."},
    {"25062", 
     "E\u015fle\u015fen detay ViewObject bulunam\u0131yor. "+
     "Ba\u011flant\u0131 tan\u0131m\u0131: {0}, ana sat\u0131r k\u00fcmesi tekrarlay\u0131c\u0131 {1}."},
    {"25063", 
     "\u00c7al\u0131\u015fma k\u00fcmesi nesnesi bulunamad\u0131\u011f\u0131ndan, {0} i\u015flemi "+
     "ger\u00e7ekle\u015ftirilemiyor."},
    {"25064", 
     "{0} Sat\u0131r K\u00fcmesi i\u00e7indeki {1} De\u011fi\u015fkeni bir where yant\u00fcmce parametresi de\u011fil. "
     +"Bu k\u00fcmenin t\u00fcr\u00fc {2}."},
    {"25065", 
     "Ad\u0131 belirtilen where yant\u00fcmce parametresi {0}, {1} G\u00f6r\u00fcn\u00fcm Nesnesine ait "
     +"de\u011fil. Bu parametre, {2} t\u00fcr\u00fcnde bir nesneye ait."},
    {"25066", 
     "{0} G\u00f6r\u00fcn\u00fcm Nesnesi, Sat\u0131r K\u00fcmesinden olu\u015fturulan bir Varl\u0131\u011f\u0131 "+
     "esas al\u0131yor. Bu t\u00fcr bir G\u00f6r\u00fcn\u00fcm Nesnesi i\u00e7in sorgu moduna QUERY_MODE_SCAN_DATABASE_TABLES "+
     "dahil edilemez."}, 
    {"25067", 
     "{0} varl\u0131\u011f\u0131 EO {1} alt s\u0131n\u0131f\u0131na "+
     "sahip ve ay\u0131rt edicisi yok. Bu nedenle bu "+"temel Varl\u0131k bir Nesne Sat\u0131r\u0131 yaratmak i\u00e7in kullan\u0131lamaz."},
    {"25068", 
     "{0} Varl\u0131\u011f\u0131, ay\u0131rt edicisi olmayan bir temel EO {1} de\u011ferine sahip, ancak temel EO, "+
     "\u00f6nbelle\u011finde sat\u0131rlara sahip.  Her iki \u00f6nbellekte doldurulamaz."},
    {"25069", 
     "{0} sat\u0131r tan\u0131mlamas\u0131, iki e\u015fd\u00fczey \u00f6\u011fe alt s\u0131n\u0131f "
     +"tan\u0131mlamas\u0131na sahip ({1} ve {2}), "+"ancak bunlar\u0131n ay\u0131rt edilmesini sa\u011flayacak bir ay\u0131rt edicisi yok."},
    {"25070", 
     "{0} where yant\u00fcmce parametresi i\u00e7in s\u0131ra dizin dizesi gerekiyor."},
    {"25071", ""}, 
    {"25072", ""},
    {"25073", ""},
    {"25074", ""},
    {"25075", ""},
    {"25076", ""},
    {"25077", ""},         
    {"26019", 
     "T\u00fcm alt varl\u0131klar\u0131 kald\u0131r\u0131lmadan bir \u00fcst varl\u0131k kald\u0131r\u0131lmaya "+
     "\u00e7al\u0131\u015f\u0131l\u0131yor"},
    {"26020", 
     "E\u015fle\u015fen EO taban\u0131 olmayan bir sat\u0131r eklenmeye \u00e7al\u0131\u015f\u0131l\u0131yor"},
    {"26021", 
     "\"{0}\" XML dosyas\u0131 incelenirken NullPointerException olu\u015ftu.  "+"DTD dosyas\u0131 eksik olabilir mi?"},
    {"26022", 
     "{0} \u00f6zel s\u0131n\u0131f\u0131 bulunamad\u0131 ve y\u00fcklenemedi"},
    {"26023", 
     "{0} \u00f6zel s\u0131n\u0131f\u0131, {1} de\u011feri i\u00e7in "+"atanabilir de\u011fil"},
    {"26029", 
     "T\u00fcr e\u015fleme s\u0131n\u0131f\u0131 {0} bulunamad\u0131 ve y\u00fcklenemedi"},
    {"26024", 
     "InitialContext yarat\u0131l\u0131rken hata olu\u015ftu"},
    {"26025", 
     "Sistem \u00f6zellikleri al\u0131nmaya \u00e7al\u0131\u015f\u0131l\u0131rken hata olu\u015ftu"},
    {"26026", 
     "Bir {0} \u00f6zellikler dosyas\u0131ndan \u00f6zellikler y\u00fcklenmeye \u00e7al\u0131\u015f\u0131l\u0131rken hata olu\u015ftu"},
    {"26027", 
     "Kaynak bulunam\u0131yor. {0}"},
    /* core setter/insert error messages start with 27001. */
    {"27001", 
     "{0} {1} i\u00e7inde bulunan {2} ili\u015fkilendirme \u00f6zelli\u011fi g\u00fcncellenebilir de\u011fil"},
    {"27002", 
     "{1} anahtar\u0131na sahip varl\u0131k do\u011frulamas\u0131, {0} "+ "varl\u0131k nesnesinde ba\u015far\u0131s\u0131z oldu"},
    {"27003", 
     "{0} g\u00f6r\u00fcn\u00fcm nesnesindeki sat\u0131rlar\u0131n do\u011frulanmas\u0131 ba\u015far\u0131s\u0131z oldu"},
    {"27004", 
     "{1} varl\u0131\u011f\u0131ndaki {2} i\u00e7in \u00f6zellik k\u00fcmesi ba\u015far\u0131s\u0131z oldu"},
    {"27005", 
     "{0} uygulama mod\u00fcl\u00fcndeki sat\u0131rlar\u0131n do\u011frulamas\u0131 ba\u015far\u0131s\u0131z oldu"},
    {"27006", 
     "{2}\u00f6zelli\u011fi {0} {1} i\u00e7inde bulunamad\u0131\u011f\u0131ndan do\u011frulama ba\u015far\u0131s\u0131z oldu"},
    {"27007", 
     "{0} g\u00f6r\u00fcn\u00fcm nesnesindeki bir g\u00f6r\u00fcn\u00fcm sat\u0131r\u0131n\u0131n "+ "do\u011frulamas\u0131 ba\u015far\u0131s\u0131z oldu"},
    {"27008", 
     "{1} g\u00f6r\u00fcn\u00fcm nesnesindeki {2} i\u00e7in \u00f6zellik k\u00fcmesi ba\u015far\u0131s\u0131z oldu"},
    {"27009", 
     "{1} g\u00f6r\u00fcn\u00fcm nesnesindeki toplu \u00f6zellik k\u00fcmesi ba\u015far\u0131s\u0131z oldu"},
    {"27010", 
     "{1} i\u00e7indeki {2} i\u00e7in {3} de\u011ferine sahip \u00f6zellik "+
     "k\u00fcmesi ge\u00e7ersiz duyarl\u0131k/\u00f6l\u00e7e\u011fe sahip"},
    {"27011", 
     "{1} i\u00e7indeki {2} i\u00e7in {3} de\u011ferine sahip "+"\u00f6zellik k\u00fcmesi ba\u015far\u0131s\u0131z oldu"}, 
    {"27012", 
     "{2} sat\u0131r do\u011frulama y\u00f6ntemi, {0} i\u00e7indeki "+ "{1} anahtar\u0131na sahip sat\u0131r i\u00e7in ba\u015far\u0131s\u0131z oldu"}, 
    {"27013", 
     "{4} \u00f6zellik k\u00fcmesi do\u011frulama y\u00f6ntemi, {1} "+
     "i\u00e7indeki {2} \u00f6zelli\u011fi i\u00e7in ba\u015far\u0131s\u0131z oldu "},
    {"27014", 
     "{1} i\u00e7indeki {2} \u00f6zelli\u011fi gerekli"},
    {"27031", ""}, 
    {"27032", ""}, 
    {"27033", ""}, 
    {"27015", 
     "{0} \u00f6\u011fesinin i\u00e7indeki varl\u0131klar hala ge\u00e7ersiz"},
    {"27016", 
     "{0} s\u00fctunu i\u00e7in ge\u00e7ersiz \u00f6zellik t\u00fcr\u00fc."},
    {"27017", 
     "{0} Varl\u0131\u011f\u0131 i\u00e7in birincil anahtar belirlenemedi."}, 
    {"27018", 
     "{1} i\u00e7indeki {2} i\u00e7in {3} de\u011ferine sahip "+"\u00f6zellik k\u00fcmesi, t\u00fcr e\u015fle\u015fmemesi nedeniyle ba\u015far\u0131s\u0131z oldu"}, 
    {"27019", 
     "{1} i\u00e7indeki \"{2}\" \u00f6zelli\u011fi i\u00e7in alma y\u00f6ntemi \u00e7\u00f6z\u00fcmlenemedi."},
    {"27020", 
     "{1} i\u00e7indeki \"{2}\" \u00f6zelli\u011fi i\u00e7in ayarlama y\u00f6ntemi \u00e7\u00f6z\u00fcmlenemedi."},
    {"27026", 
     "Ayarlama y\u00f6ntemi bu istisnan\u0131n detaylar\u0131nda bulunan "+ "bir istisnay\u0131 att\u0131."},
    /* data retrieval errors numbers start with 27101*/   
    {"27101", "{1}"},
    {"27102", 
     "{0} kal\u0131c\u0131 kimli\u011finin ge\u00e7ersiz g\u00f6r\u00fcn\u00fcm sat\u0131r\u0131na "+"eri\u015fme denemesi"},
    {"27120", 
     "Sorgu y\u00fcr\u00fctmesi s\u0131ras\u0131nda SQL hatas\u0131 olu\u015ftu.  "+"Deyim: {0}"},
    {"27121", 
     "Deyim y\u00fcr\u00fctme s\u0131ras\u0131nda SQL hatas\u0131 olu\u015ftu.  "+
     "Deyim: {0}"},
    {"27122", "Deyim haz\u0131rl\u0131\u011f\u0131 s\u0131ras\u0131nda SQL hatas\u0131 olu\u015ftu.  "+"Deyim: {0}"},
    {"27123", 
     "Call deyimi haz\u0131rl\u0131\u011f\u0131 s\u0131ras\u0131nda hata olu\u015ftu.  "+
     "Deyim: {0}"},
    {"27124", "Bo\u015f deyim yaratma s\u0131ras\u0131nda SQL hatas\u0131 olu\u015ftu"},
    {"27126", 
     "Uzun s\u00fcren sorgu iptal edildi. Deyim: {0}"}, 
    {"27127", ""}, 
    {"27128", ""},
    // 272xx exceptions for framework/ejb connector
    {"27200", "JNDI ba\u015far\u0131s\u0131z. {0}, {1} i\u00e7eri\u011finde aranam\u0131yor"},
    {"27201", "Ge\u00e7erli hareketi ask\u0131ya alma hatas\u0131"},
    {"27202", "Ge\u00e7erli hareketi s\u00fcrd\u00fcrme hatas\u0131"},
    {"27203", "Ba\u011flant\u0131 \u00f6nde\u011feri genel i\u015flemlerle birlikte "+"kal\u0131c\u0131l\u0131k i\u00e7in kullan\u0131lam\u0131yor."}, 
    // persistence errors
    {"28000", "PersistManager s\u0131n\u0131f\u0131 {0} bulunamad\u0131"},
    {"28001", "Veritaban\u0131na ba\u011flan\u0131lam\u0131yor"},
    {"28002", "{0} kal\u0131c\u0131l\u0131k kontrol tablosu yarat\u0131lamad\u0131"},
    {"28003", "Kontrol tablosunda {0} tablosuna ili\u015fkin sat\u0131r silinemedi "},
    {"28004", "Kontrol tablosunda {0} tablosuna ili\u015fkin sat\u0131r kilitlenemedi "},
    {"28005", "Kontrol tablosunda {0} tablosuna ili\u015fkin sat\u0131r g\u00fcncellenemedi "},
    {"28006", "{0} kal\u0131c\u0131l\u0131k tablosu yarat\u0131lamad\u0131"},
    {"28007", "{0} kal\u0131c\u0131l\u0131k tablosu \u00fczerinde \u00e7al\u0131\u015f\u0131l\u0131rken belle\u011fe kaydedilemedi"},
    {"28008", "Kal\u0131c\u0131 koleksiyon i\u00e7in {0} dizini {1} tablosunda yarat\u0131lamad\u0131"},
    {"28009", "Veritaban\u0131ndan ge\u00e7erli zaman al\u0131n\u0131rken hata olu\u015ftu"},
    {"28010", "Veritaban\u0131ndan {0} i\u00e7in sonraki s\u0131ra de\u011ferini al\u0131rken hata"},
    {"28011", "{0} tablosunun {1} s\u00fctunundan bir sonraki kimli\u011fi {2} koleksiyon kimli\u011fini sorgularken hata "},
    {"28012", "{0} anahtar s\u00fctunu {1} tablosuna eklenemedi"},    
    {"28013", "{0} anahtar bilgi tablosu yarat\u0131lamad\u0131"},
    {"28020", "{0} koleksiyonu, {1} koleksiyon kimli\u011fi, "+
              "{2} kal\u0131c\u0131 kimli\u011fi i\u00e7in etkin durumdan \u00e7\u0131karma hatas\u0131"}, 
    {"28021", "{0} koleksiyonu, {1} koleksiyon kimli\u011fi, "+
              "{2} kal\u0131c\u0131 kimli\u011fi i\u00e7in etkinle\u015ftirme hatas\u0131"},
    {"28030", "{0} tablosu, {1} koleksiyon kimli\u011fi, "+
              "{2} kal\u0131c\u0131 kimli\u011fi i\u00e7ine sat\u0131r eklenemedi"},
    {"28031", "{0} tablosu, {1} koleksiyon kimli\u011fi, "+
              "{2} kal\u0131c\u0131 kimli\u011fi i\u00e7inde sat\u0131r g\u00fcncellenemedi"},        
    {"28032", "{0} tablosu, {1} koleksiyon kimli\u011fi, "+
              "{2} kal\u0131c\u0131 kimli\u011fi i\u00e7inden sat\u0131r silinemedi"},
    {"28033", "{0} tablosu, {1} koleksiyon kimli\u011fi, "+
              "{2} kal\u0131c\u0131 kimli\u011fi i\u00e7inden sat\u0131r al\u0131namad\u0131"},
    {"28034", "{0} koleksiyonu, {1} koleksiyon kimli\u011fi i\u00e7in Alan kimli\u011fi desteklenmiyor. EnableAccessById() fonksiyonunu \u00e7a\u011f\u0131r\u0131n"},    
    {"28035", "{0} koleksiyonu, {1} kal\u0131c\u0131 kimli\u011fi {1} koleksiyon kimli\u011fi i\u00e7in ge\u00e7ersiz. Kal\u0131c\u0131 kimlik, s\u0131f\u0131rdan b\u00fcy\u00fck olmal\u0131d\u0131r"},    
    {"28036", "{2} kimlik no''lu nesne kendi {3} \u00fcst\u00fcnde, "+
              "{0} kal\u0131c\u0131 koleksiyonu i\u00e7indeki {1} koleksiyon kimli\u011fi zaten etkin"},
    {"28037", "{2} kimlik no''lu nesne kendi {3} \u00fcst\u00fcnde; "+
              "{0} kal\u0131c\u0131 koleksiyonu {1} koleksiyon kimli\u011fi i\u00e7indeki bulunamad\u0131"}, 
    {"28038", "{0} tablosundan {1} numaral\u0131 koleksiyon i\u00e7in "+
              "t\u00fcm sat\u0131rlar silinemedi"},
    {"28039", "{0} koleksiyonunun k\u00f6k d\u00fc\u011f\u00fcm\u00fc, "+
              "{1} koleksiyon kimli\u011fi, {2} kal\u0131c\u0131 kimli\u011fi i\u00e7in ge\u00e7ersiz"},
    {"28040", "Anahtar kimli\u011fi {1} ve hash de\u011feri {2} olan "+
              "sat\u0131rlar\u0131n kimlikleri {0} tablosundan al\u0131namad\u0131"}, 
    {"28041", "Birden \u00e7ok sat\u0131ra g\u00fcncelleme bulundu veya "+
              "e\u015fle\u015fen sat\u0131r yok. Kal\u0131c\u0131 tablo "+"{0}, koleksiyon no {1}, kal\u0131c\u0131 no {2}"},  
    // connection pool exceptions start from 28100
    {"28100", "{0} kaynak havuzu, havuza eklenmi\u015f kaynak "+
              "an\u0131 olu\u015fturamad\u0131."},
    {"28101", "Bir uygulama, kullan\u0131mdaki bir havuza eklenmi\u015f "+
              "kayna\u011f\u0131 kullan\u0131labilir olarak ayarlamaya \u00e7al\u0131\u015ft\u0131."},
    {"28102", "Bir istek, bir kayna\u011f\u0131n "+
              "{0} kaynak havuzuna d\u00f6nd\u00fcr\u00fclmesini beklerken zaman a\u015f\u0131m\u0131na u\u011frad\u0131."},
    {"28103", "Kaynak havuzuna ait olmayan bir havuza eklenmi\u015f "+
              "kaynak i\u00e7in havuz i\u015flemi belirlendi."},                   
    {"28200", 
     "Do\u011frulama e\u015fik de\u011feri s\u0131n\u0131r\u0131na eri\u015fildi. Ge\u00e7ersiz Varl\u0131klar hala \u00f6nbellekte duruyor"},
    {"28201", 
     "G\u00f6nderme e\u015fik de\u011feri s\u0131n\u0131r\u0131na eri\u015fildi. Hala g\u00f6nderilecek baz\u0131 varl\u0131klar var."},
    {"28202", 
     "Varl\u0131klar beforeCommit() i\u00e7inde ge\u00e7ersiz k\u0131l\u0131nd\u0131 . Yeniden do\u011frulanmas\u0131 ve g\u00f6nderilmesi gerekiyor."},
    {"29000", "{1}"},
    {"29001", "T\u00fcr e\u015fle\u015fmemesi. Beklenen {0}. Ger\u00e7ekle\u015fen {0}"},
    {"29002", "{0} i\u015flemi {1} platformu i\u00e7in desteklenmiyor"},
    {"29003", "Marshalling hatas\u0131. {0} nesnesi mevcut de\u011fil"},
    {"29004", "Havuzu yaratmak i\u00e7in sunucu taraf\u0131 konfig\u00fcrasyonu belirtilmedi."},
    {"29100", ""},
    {"29101", ""},
    {"29102", ""},
    {"29103", ""},
    {"29104", ""},
    {"29108", ""},
    {"29109", ""},
    {"29105", ""},
    {"29106", ""},
    {"29107", ""},
    {"50001", "{0} dizininde uygun olmayan \u015fekilde kapat\u0131lm\u0131\u015f dize"},
    {"50002", "{0} dizininde uygun olmayan \u015fekilde kapat\u0131lm\u0131\u015f belirleyici"},
    {"50003", "\u00c7ok fazla say\u0131da sa\u011f parantez var"},
    {"50004", "\u00c7ok fazla say\u0131da sol parantez var"},
    {"55001", "{1} de\u011feri {0} de\u011ferine ayarlanmaya \u00e7al\u0131\u015f\u0131l\u0131yor."},
    {"55002", "Ge\u00e7ersiz de\u011fi\u015fken t\u00fcr\u00fc: {0}"},
    {"55003", "Ge\u00e7ersiz de\u011fi\u015fken ad\u0131: {0}"},
    {"01308", "."},
    {"01299", 
     "\u00d6zellik de\u011ferinin belirtilen d\u00fczenli ifade ile e\u015fle\u015fti\u011fini do\u011frular"},
    {"01300", 
     "\u00d6zellik de\u011ferinin uzunlu\u011funun belirtilen uzunluk de\u011feri ile e\u015fle\u015fti\u011fini do\u011frular"},
    {"01301", 
     "Bir \u00f6zellik de\u011ferinin minimum ve maksimum de\u011ferler aras\u0131nda olup olmad\u0131\u011f\u0131n\u0131 do\u011frular"},
    {"01302", 
     "Bir \u00f6zellik de\u011ferini, verilen kar\u015f\u0131la\u015ft\u0131r\u0131c\u0131 ile kar\u015f\u0131la\u015ft\u0131rarak do\u011frulamas\u0131n\u0131 ger\u00e7ekle\u015ftirir"},
    {"01303", 
     "Bir \u00f6zellik de\u011ferinin listedeki de\u011ferler aras\u0131nda bulunup bulunmad\u0131\u011f\u0131n\u0131 do\u011frular"},
    {"01304", 
     "Bir \u00f6zelli\u011fi, verilen y\u00f6ntemi kapsay\u0131c\u0131 varl\u0131ktan \u00e7a\u011f\u0131rarak do\u011frular"},
    {"01305", "JBO ile birlikte sa\u011flanan \u00d6rnek do\u011frulay\u0131c\u0131."},
    {"01306", 
     "Bir \u00f6zellik de\u011ferinin duyarl\u0131k ve \u00f6l\u00e7ek \u00f6zelliklerine uyup uymad\u0131\u011f\u0131n\u0131 do\u011frular."},
    {"01307", 
     "Bir Varl\u0131ktaki t\u00fcm \u00f6zellikler i\u00e7in zorunlu \u00f6zellik niteliklerini do\u011frular."},
    {"01311", ""},
    {"01312", ""},
    {"01313", ""},
    {"01309", "Veri Kayna\u011f\u0131"},
    {"01310", "Hareket \u0130darecisi"},
    {"10000", "Havuza eklenmi\u015f kaynak olu\u015fturma say\u0131s\u0131"},
    {"10001", "Havuza eklenmi\u015f kaynak kald\u0131rma say\u0131s\u0131"},
    {"10002", "Kaynak havuzundan \u00e7\u0131kartma say\u0131s\u0131"},
    {"10003", "Kaynak havuzuna yerle\u015ftirme say\u0131s\u0131"},
    {"10004", "Havuzdaki toplam kaynak say\u0131s\u0131"},
    {"10005", "Havuzdaki maksimum kaynak say\u0131s\u0131"},
    {"10006", "Havuzdaki ortalama kaynak say\u0131s\u0131"},
    {"10007", "Havuzdaki toplam kullan\u0131labilir kaynak say\u0131s\u0131"},
    {"10008", "Havuzdaki ortalama kullan\u0131labilir kaynak say\u0131s\u0131"},
    {"10009", "Havuzdaki ortalama kullan\u0131lamaz kaynak say\u0131s\u0131"},
    {"10010", "{0} dakikadan daha uzun s\u00fcre kullan\u0131lmayan kaynak say\u0131s\u0131"},
    {"10011", "Son {0} dakika i\u00e7inde kullan\u0131lan kaynak say\u0131s\u0131"},
    {"10012", "Kaynak kullan\u0131m s\u00fcresi istatistikleri"},
    {"10013", "Kaynak havuz kullan\u0131m\u0131 istatistikleri"},
    {"10014", "Kaynak istatistikleri"},
    {"10015", "Kaynak ya\u015f istatistikleri"},
    {"10016", "Kaynak \u00e7\u0131kartma hatas\u0131 say\u0131s\u0131"},
    {"24000", "JAAS \u0130\u00e7eri\u011fi yok. \u0130zin bilgileri kullan\u0131lam\u0131yor."}, 
    {"24001", "{0} rol\u00fc bulunamad\u0131."}, 
    {"24002", "{0} kullan\u0131c\u0131s\u0131 bulunamad\u0131."},
    {"24003", "{2} i\u00e7in {1} varl\u0131\u011f\u0131nda "+
              "\u00f6zellik k\u00fcmesi izni yok; i\u015flem ba\u015far\u0131s\u0131z oldu"}, 
    {"24004", ""},
    {"28203", 
     "G\u00fcncellenmekte olan s\u0131ra yenilenemedi. "+
     "Birincil/Benzersiz anahtar i\u00e7in de\u011ferler "+
     "ayarlanmam\u0131\u015f veya bu anahtarlar veritaban\u0131 "+
     "tetikleyicileri taraf\u0131ndan de\u011fi\u015ftirilmi\u015f"}, 
    {"28204", ""}, 
    {"56001", ""},
    {"56002", ""},
    {"56101", ""}
  };    
}
