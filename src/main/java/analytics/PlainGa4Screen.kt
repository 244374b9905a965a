package analytics

/**
 * 任意の名前・タイトル・コンテンツグループで生成できるGA4Screen
 */
class PlainGa4Screen(name: String, title: String, contentGroup: String, parameters: List<EventParameter> = listOf()) : GA4Screen(name, title, contentGroup, parameters)
